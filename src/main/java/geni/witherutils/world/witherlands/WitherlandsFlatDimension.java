/*
 * Flat-world chunk generator that keeps the parent's flat settings handling but serializes through
 * its own codec and overrides m_6337_ to return a fixed -64.
 */
package geni.witherutils.world.witherlands;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;

public class WitherlandsFlatDimension extends FlatLevelSource {

   /**
    * Decoding reads the "settings" field into a new instance of this class; encoding takes the
    * settings back through m_64191_.
    */
   public static final Codec<WitherlandsFlatDimension> CODEC = FlatLevelGeneratorSettings.f_70347_.fieldOf("settings")
         .xmap(WitherlandsFlatDimension::new, FlatLevelSource::m_64191_).codec();

   public WitherlandsFlatDimension(FlatLevelGeneratorSettings settings) {
      super(settings);
   }

   @Override
   protected Codec<? extends ChunkGenerator> m_6909_() {
      return CODEC;
   }

   @Override
   public int m_6337_() {
      return -64;
   }

}
