// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration: holds only what this mod calls; a patch is its tries at random spots near the origin, each placing the feature in air over one of the soil blocks.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class RandomPatchConfiguration implements FeatureConfiguration {
	public static final Codec<RandomPatchConfiguration> f_67902_ = Codec.token();

	public final int tries, xzSpread, ySpread;
	public final ConfiguredFeature<?, ?> feature;
	public final List<Block> soil;

	public RandomPatchConfiguration(int tries, int xzSpread, int ySpread, ConfiguredFeature<?, ?> feature, List<Block> soil) {
		this.tries = tries;
		this.xzSpread = xzSpread;
		this.ySpread = ySpread;
		this.feature = feature;
		this.soil = List.copyOf(soil);
	}
}
