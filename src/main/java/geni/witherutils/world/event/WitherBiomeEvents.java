/*
 * Adds Witherlands world generation to loading biomes: when the biome name's m_135815_ string
 * equals "witherlands", it appends a cave carver in the AIR carving step, a pillar in surface
 * structures and a rotten flower patch in vegetal decoration.
 */
package geni.witherutils.world.event;

import geni.witherutils.world.witherlands.carver.WitherUtilsCarvers;
import geni.witherutils.world.witherlands.feature.WitherlandsPlacedFeature;

import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class WitherBiomeEvents {

   @SubscribeEvent
   public void onBiomeLoadingEvent(BiomeLoadingEvent event) {
      if (event.getName().m_135815_().equals("witherlands")) {
         // Each entry is a supplier lambda, so the static field is read each time the supplier is
         // called.
         event.getGeneration().getCarvers(GenerationStep.Carving.AIR).add(() -> WitherUtilsCarvers.WITHERLANDS_CAVE);
         event.getGeneration().getFeatures(GenerationStep.Decoration.SURFACE_STRUCTURES).add(() -> WitherlandsPlacedFeature.WITHERLANDS_PILLAR);  
         event.getGeneration().getFeatures(GenerationStep.Decoration.VEGETAL_DECORATION).add(() -> WitherlandsPlacedFeature.PATCH_ROTTEN_FLOWER);
      }
   }
   
}
