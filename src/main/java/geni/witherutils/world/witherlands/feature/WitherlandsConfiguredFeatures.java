/*
 * Builds the configured features for Witherlands decoration as static fields, created when the
 * class is first initialized. One is a random patch of the withered sapling block, the other a
 * pillar feature handed to FeatureUtils.m_195005_ under the name "witherlands_pillar". A helper
 * registers any configured feature under the "witherutils" namespace and returns the same object.
 */
package geni.witherutils.world.witherlands.feature;

import geni.witherutils.registry.BlockRegistry;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class WitherlandsConfiguredFeatures {

   /**
    * Calls get() on the sapling's registry object during static initialization, so this class must
    * not be loaded before the block registry is filled; the patch is built by m_194996_ from a
    * simple-block feature and a list of two vanilla blocks.
    */
   public static final ConfiguredFeature<RandomPatchConfiguration, ?> FEAT_ROTTEN_FLOWER = Feature.f_65763_
         .m_65815_(FeatureUtils.m_194996_(Feature.f_65741_.m_65815_(new SimpleBlockConfiguration(BlockStateProvider.m_191382_(BlockRegistry.WITHEREARTH_SAPLING.get()))),
               List.of(Blocks.f_50137_, Blocks.f_50730_)));
   
   public static final ConfiguredFeature<NoneFeatureConfiguration, ?> WITHERLANDS_PILLAR = 
         FeatureUtils.m_195005_("witherlands_pillar", Feature.f_65752_.m_65815_(FeatureConfiguration.f_67737_));

   /**
    * Returning the argument lets a caller register and assign a field in one expression, for
    * example newConfiguredFeature("x", feature) stores feature as "witherutils:x" and yields
    * feature.
    */
   public static ConfiguredFeature<?, ?> newConfiguredFeature(String registryName, ConfiguredFeature<?, ?> configuredFeature) {
      Registry.m_122965_(BuiltinRegistries.f_123861_, new ResourceLocation("witherutils", registryName), configuredFeature);
      return configuredFeature;
   }

}
