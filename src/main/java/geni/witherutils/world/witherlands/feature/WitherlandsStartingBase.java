/*
 * Overwrites every position of the patch without testing it, column by column, and always reports
 * success, so it also cuts through any terrain or structure already there.
 */
package geni.witherutils.world.witherlands.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * The spawn base of the witherlands: a 5 by 5 blackstone floor under the origin with three blocks
 * of air cleared above it.
 */
public class WitherlandsStartingBase extends Feature<NoneFeatureConfiguration> {

	public WitherlandsStartingBase(Codec<NoneFeatureConfiguration> codec) {
		super(codec);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		WorldGenLevel level = context.m_159774_();
		BlockPos origin = context.m_159777_();
		for (int dx = -2; dx <= 2; dx++) {
			for (int dz = -2; dz <= 2; dz++) {
				// Per column the floor is written first, then the three layers above it; 25
				// columns give 25 floor blocks and 75 upper ones, 100 writes in all.
				level.m_7731_(origin.m_142082_(dx, -1, dz), Blocks.f_50730_.m_49966_(), 2);
				for (int dy = 0; dy < 3; dy++)
					level.m_7731_(origin.m_142082_(dx, dy, dz), Blocks.f_50016_.m_49966_(), 2);
			}
		}
		return true;
	}
}
