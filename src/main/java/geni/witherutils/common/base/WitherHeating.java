/*
 * Maps a block to the block it turns into next, and gives ChangeOverTimeBlock that block's default
 * state. The map holds one pair, WITHERBRICKS to WITHERBRICKS_LAVA, so the lava variant has no
 * next stage and the chain ends there.
 */
package geni.witherutils.common.base;

import java.util.Optional;
import java.util.function.Supplier;

import com.google.common.base.Suppliers;
import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;

import geni.witherutils.registry.BlockRegistry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChangeOverTimeBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Blocks that heat up over time, each stage turning into the next one.
 */
public interface WitherHeating extends ChangeOverTimeBlock<WitherHeating.HeatingState> {

	/**
	 * Suppliers.memoize puts off the BlockRegistry lookups until the first get() and builds the
	 * map only once. Because it is a BiMap, no two blocks may share the same next block.
	 */
	Supplier<BiMap<Block, Block>> NEXT_BY_BLOCK = Suppliers.memoize(() -> ImmutableBiMap.<Block, Block>builder()
			.put(BlockRegistry.WITHERBRICKS.get(), BlockRegistry.WITHERBRICKS_LAVA.get())
			.build());

	static Optional<Block> getNext(Block block) {
		// Any block that is not a key, including WITHERBRICKS_LAVA, gives an empty Optional.
		return Optional.ofNullable(NEXT_BY_BLOCK.get().get(block));
	}

	@Override
	default Optional<BlockState> m_142123_(BlockState state) {
		// The next stage always starts from the next block's default state, so no property of the
		// old state is carried over.
		return getNext(state.m_60734_()).map(Block::m_49966_);
	}

	@Override
	default float m_142377_() {
		return 1.0F;
	}

	enum HeatingState {
		UNHEATED, HEATED
	}
}
