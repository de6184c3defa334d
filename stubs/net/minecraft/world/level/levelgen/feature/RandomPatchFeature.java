// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.RandomPatchFeature: holds only what this mod calls; each try places the patch's feature in air over one of its soil blocks.
package net.minecraft.world.level.levelgen.feature;

import java.util.Random;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;

public class RandomPatchFeature extends Feature<RandomPatchConfiguration> {
	public RandomPatchFeature(Codec<RandomPatchConfiguration> codec) { super(codec); }

	@Override
	public boolean m_142674_(FeaturePlaceContext<RandomPatchConfiguration> context) {
		RandomPatchConfiguration config = context.m_159778_();
		WorldGenLevel level = context.m_159774_();
		Random random = context.m_159776_();
		int placed = 0;
		for (int i = 0; i < config.tries; i++) {
			BlockPos pos = context.m_159777_().m_142082_(random.nextInt(config.xzSpread + 1) - random.nextInt(config.xzSpread + 1), random.nextInt(config.ySpread + 1) - random.nextInt(config.ySpread + 1), random.nextInt(config.xzSpread + 1) - random.nextInt(config.xzSpread + 1));
			// Checks air and soil here; Minecraft's patch leaves such filtering to its placed
			// feature and just counts successful placements.
			if (m_65810_(level, pos) && config.soil.contains(level.m_8055_(pos.m_7495_()).m_60734_()) && config.feature.place(level, random, pos)) placed++;
		}
		return placed > 0;
	}
}
