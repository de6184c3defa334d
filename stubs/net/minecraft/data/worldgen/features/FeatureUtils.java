// Stand-in for Minecraft's net.minecraft.data.worldgen.features.FeatureUtils: holds only what this mod calls; registered features go into BuiltinRegistries under the id's namespace (minecraft when it names none).
package net.minecraft.data.worldgen.features;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;

public class FeatureUtils {
	public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<ConfiguredFeature<FC, ?>> m_206488_(String id, F feature, FC config) {
		return Holder.m_205709_(Registry.m_122965_(BuiltinRegistries.f_123861_, new ResourceLocation(id), new ConfiguredFeature<>(feature, config)));
	}

	public static <FC extends FeatureConfiguration> ConfiguredFeature<FC, ?> m_195005_(String id, ConfiguredFeature<FC, ?> feature) {
		return Registry.m_122965_(BuiltinRegistries.f_123861_, new ResourceLocation(id), feature);
	}

	/** A patch of 96 tries spread 7 across and 3 up or down, placing the feature over one of the blocks. */
	public static <FC extends FeatureConfiguration, F extends Feature<FC>> RandomPatchConfiguration m_206476_(F feature, FC config, List<Block> blocks) {
		return m_194996_(feature.m_65815_(config), blocks);
	}

	public static RandomPatchConfiguration m_194996_(ConfiguredFeature<?, ?> feature, List<Block> blocks) {
		return new RandomPatchConfiguration(96, 7, 3, feature, blocks);
	}
}
