// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider: holds only what this mod calls; world generation is inert, so it always gives its first state.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.level.block.state.BlockState;

public class WeightedStateProvider extends BlockStateProvider {
	private final SimpleWeightedRandomList<BlockState> weighted;

	/** Takes the builder as the mod's chained call types it (its entries are block states). */
	@SuppressWarnings("unchecked")
	public WeightedStateProvider(SimpleWeightedRandomList.Builder<?> builder) { this.weighted = (SimpleWeightedRandomList<BlockState>) builder.build(); }

	@Override
	public BlockState m_7112_(Random random, BlockPos pos) { return weighted.entries.get(0); }
}
