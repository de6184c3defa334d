/*
 * Supplies a tree feature for the rotten sapling, chosen at random from three fancy-trunk shapes
 * that differ only in their trunk placer, foliage placer and feature-size arguments. Each call
 * builds a new ConfiguredFeature and wraps it with Holder.m_205709_, so no feature object is
 * shared between calls.
 */
package geni.witherutils.common.block.nature;

import geni.witherutils.registry.BlockRegistry;

import java.util.OptionalInt;
import java.util.Random;

import net.minecraft.core.Holder;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.ThreeLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FancyFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.FancyTrunkPlacer;

import org.jetbrains.annotations.Nullable;

/**
 * Every variant uses ROTTEN_LOG for the trunk and ROTTEN_LEAVES for the foliage.
 */
public class RottenWoodTree extends AbstractTreeGrower {

	@Override
	@Nullable
	protected Holder<ConfiguredFeature<TreeConfiguration, ?>> m_203525_(Random random, boolean flowers) {
		// nextInt(10) yields 0 to 9. A temp of 1 gives the first shape (1 in 10), 7, 8 or 9 give
		// the second (3 in 10), and 0 or 2 to 6 fall through to the normal shape (6 in 10).
		int temp = random.nextInt(10);
		if (temp == 1) {
			// Largest variant, with trunk placer 8, 0, 1 and foliage placer 1, 6, 6. It uses a
			// ThreeLayersFeatureSize, while the other two shapes use a TwoLayersFeatureSize.
			return Holder.m_205709_(new ConfiguredFeature<>(Feature.f_65760_,
					new TreeConfiguration.TreeConfigurationBuilder(
							BlockStateProvider.m_191384_(BlockRegistry.ROTTEN_LOG.get().m_49966_()),
							new FancyTrunkPlacer(8, 0, 1),
							BlockStateProvider.m_191384_(BlockRegistry.ROTTEN_LEAVES.get().m_49966_()),
							new FancyFoliagePlacer(ConstantInt.m_146483_(1), ConstantInt.m_146483_(6), 6), new ThreeLayersFeatureSize(1,
									1, 0, 1, 2, OptionalInt.empty()))
							.m_68244_().m_68251_()));
		} else {
			// Reached only when temp is not 1; values 7 to 9 take this branch, with trunk placer
			// 5, 2, 0 and the smallest foliage, 1, 1, 1.
			if (temp > 6) {
				return Holder.m_205709_(new ConfiguredFeature<>(Feature.f_65760_,
						new TreeConfiguration.TreeConfigurationBuilder(
								BlockStateProvider.m_191384_(BlockRegistry.ROTTEN_LOG.get().m_49966_()),
								new FancyTrunkPlacer(5, 2, 0),
								BlockStateProvider.m_191384_(BlockRegistry.ROTTEN_LEAVES.get().m_49966_()),
								new FancyFoliagePlacer(ConstantInt.m_146483_(1), ConstantInt.m_146483_(1), 1),
								new TwoLayersFeatureSize(1, 0, 1)).m_68244_().m_68251_()));
			}

			//normal tree
			return Holder.m_205709_(new ConfiguredFeature<>(Feature.f_65760_,
					new TreeConfiguration.TreeConfigurationBuilder(
							BlockStateProvider.m_191384_(BlockRegistry.ROTTEN_LOG.get().m_49966_()),
							new FancyTrunkPlacer(5, 0, 0),
							BlockStateProvider.m_191384_(BlockRegistry.ROTTEN_LEAVES.get().m_49966_()),
							new FancyFoliagePlacer(ConstantInt.m_146483_(1), ConstantInt.m_146483_(4), 4),
							new TwoLayersFeatureSize(1, 0, 1)).m_68244_().m_68251_()));
		}

	}

}
