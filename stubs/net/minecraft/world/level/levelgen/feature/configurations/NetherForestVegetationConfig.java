// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.NetherForestVegetationConfig: holds only what this mod calls.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class NetherForestVegetationConfig implements FeatureConfiguration {
	public static final Codec<NetherForestVegetationConfig> f_191258_ = Codec.token();

	/**
	 * Ignores its arguments; Minecraft's keeps provider, width and height.
	 */
	public NetherForestVegetationConfig(BlockStateProvider stateProvider, int spreadWidth, int spreadHeight) {}
}
