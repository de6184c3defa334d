// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.TreeFeature: holds only what this mod calls; a small real tree: a trunk of the trunk placer's height topped by layers of foliage.
package net.minecraft.world.level.levelgen.feature;

import java.util.Random;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FancyFoliagePlacer;

public class TreeFeature extends Feature<TreeConfiguration> {
	public TreeFeature(Codec<TreeConfiguration> codec) { super(codec); }

	/** The trunk needs room (air or a sapling); foliage goes into air only, its leaves keep their distance to the trunk. */
	@Override
	public boolean m_142674_(FeaturePlaceContext<TreeConfiguration> context) {
		WorldGenLevel level = context.m_159774_();
		Random random = context.m_159776_();
		BlockPos origin = context.m_159777_();
		TreeConfiguration config = context.m_159778_();
		int height = config.f_68187_.m_70309_(random);
		for (int y = 0; y < height; y++)
			if (!level.m_7433_(origin.m_6630_(y), s -> s.m_60795_() || s.m_60767_().m_76336_())) return false;
		for (int y = 0; y < height; y++)
			level.m_7731_(origin.m_6630_(y), config.f_68185_.m_7112_(random, origin.m_6630_(y)), 19);
		int radius = config.f_68189_.f_68519_.m_142270_(random) + 1;
		int layers = config.f_68189_ instanceof FancyFoliagePlacer fancy ? fancy.height : 2;
		for (int y = height - layers + 1; y <= height; y++)
			for (int dx = -radius; dx <= radius; dx++)
				for (int dz = -radius; dz <= radius; dz++) {
					BlockPos pos = origin.m_142082_(dx, y, dz);
					if (Math.abs(dx) == radius && Math.abs(dz) == radius || !m_65810_(level, pos)) continue;
					BlockState leaves = config.f_161213_.m_7112_(random, pos);
					if (leaves.m_61138_(LeavesBlock.f_54418_))
						leaves = leaves.m_61124_(LeavesBlock.f_54418_, Math.min(7, Math.max(1, Math.abs(dx) + Math.abs(dz) + Math.max(0, y - height + 1))));
					level.m_7731_(pos, leaves, 19);
				}
		return true;
	}
}
