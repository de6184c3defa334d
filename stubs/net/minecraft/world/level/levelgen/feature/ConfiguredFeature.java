// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.ConfiguredFeature: holds only what this mod calls.
package net.minecraft.world.level.levelgen.feature;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>> {
	public final F f_65377_;
	public final FC f_65378_;

	public ConfiguredFeature(F feature, FC config) {
		this.f_65377_ = feature;
		this.f_65378_ = config;
	}

	/** Places the feature at pos, as world generation (or a growing sapling) asks. */
	public boolean place(WorldGenLevel level, Random random, BlockPos pos) { return f_65377_.m_142674_(new FeaturePlaceContext<>(level, random, pos, f_65378_)); }
}
