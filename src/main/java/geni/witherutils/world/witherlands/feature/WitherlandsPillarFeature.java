/*
 * Writes a column up from the feature origin while m_65810_ accepts each position, and reports
 * whether any block was written.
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
 * A basalt pillar of 3 to 7 blocks rising from the origin through the air above it.
 */
public class WitherlandsPillarFeature extends Feature<NoneFeatureConfiguration> {

	public WitherlandsPillarFeature(Codec<NoneFeatureConfiguration> codec) {
		super(codec);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		WorldGenLevel level = context.m_159774_();
		BlockPos origin = context.m_159777_();
		// nextInt(5) yields 0 to 4, so height runs from 3 to 7; a draw of 2 asks for 5 blocks.
		int height = 3 + context.m_159776_().nextInt(5);
		int placed = 0;
		// Testing before writing stops the column below the first rejected position; a rejected
		// origin leaves placed at 0, and false is returned.
		while (placed < height && m_65810_(level, origin.m_6630_(placed))) {
			level.m_7731_(origin.m_6630_(placed), Blocks.f_50137_.m_49966_(), 2);
			placed++;
		}
		return placed > 0;
	}
}
