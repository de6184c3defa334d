// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.Feature: holds only what this mod calls.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NetherForestVegetationConfig;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
	/**
	 * These are never registered, while Minecraft registers each such feature under its name in
	 * the feature registry.
	 */
	public static final Feature<TreeConfiguration> f_65760_ = new TreeFeature(Codec.token());
	public static final Feature<RandomPatchConfiguration> f_65763_ = new RandomPatchFeature(RandomPatchConfiguration.f_67902_);
	public static final Feature<SimpleBlockConfiguration> f_65741_ = new SimpleBlockFeature(Codec.token());
	public static final Feature<NetherForestVegetationConfig> f_65744_ = new NetherForestVegetationFeature(NetherForestVegetationConfig.f_191258_);
	/** A vanilla feature of no configuration; world generation is inert, so it places nothing. */
	public static final Feature<NoneFeatureConfiguration> f_65752_ = new Feature<>(NoneFeatureConfiguration.f_67815_) {
		@Override public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) { return false; }
	};

	/**
	 * Ignores the codec; Minecraft's Feature builds its configured-feature codec from it.
	 */
	public Feature(Codec<FC> codec) {}

	public abstract boolean m_142674_(FeaturePlaceContext<FC> context);

	public ConfiguredFeature<FC, ?> m_65815_(FC config) { return new ConfiguredFeature<>(this, config); }

	public static boolean m_65810_(LevelSimulatedReader level, BlockPos pos) { return level.m_7433_(pos, BlockState::m_60795_); }
}
