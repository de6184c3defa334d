// Stand-in for Minecraft's net.minecraft.world.level.block.LeavesBlock: holds only what this mod calls; vanilla decay: leaves keep their DISTANCE to the nearest log (through the logs tag) and, unless persistent, vanish on a random tick at DISTANCE 7.
package net.minecraft.world.level.block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Decay matches vanilla here, but unlike vanilla leaves, this stub does not override the
 * light-blocking level (1 in vanilla) or add the rain-drip animation.
 */
public class LeavesBlock extends Block {
	public static final IntegerProperty f_54418_ = BlockStateProperties.f_61414_;
	public static final BooleanProperty f_54419_ = BlockStateProperties.f_61447_;

	public LeavesBlock(Properties properties) {
		super(properties);
		m_49959_(f_49792_.m_61090_().m_61124_(f_54418_, 7).m_61124_(f_54419_, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54418_, f_54419_); }

	@Override
	public boolean m_6724_(BlockState state) { return state.m_61143_(f_54418_) == 7 && !state.m_61143_(f_54419_); }

	@Override
	public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) {
		if (m_6724_(state)) {
			m_49950_(state, level, pos);
			level.m_7471_(pos, false);
		}
	}

	@Override
	public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random random) { level.m_7731_(pos, updateDistance(state, level, pos), 3); }

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		int distance = getDistanceAt(neighborState) + 1;
		if (distance != 1 || state.m_61143_(f_54418_) != distance) level.m_186460_(pos, this, 1);
		return state;
	}

	/** Placed by a player: persistent. */
	@Override
	public BlockState m_5573_(BlockPlaceContext context) { return updateDistance(m_49966_().m_61124_(f_54419_, true), context.m_43725_(), context.m_8083_()); }

	private static BlockState updateDistance(BlockState state, LevelAccessor level, BlockPos pos) {
		int distance = 7;
		for (Direction direction : Direction.values()) {
			distance = Math.min(distance, getDistanceAt(level.m_8055_(pos.m_121945_(direction))) + 1);
			if (distance == 1) break;
		}
		return state.m_61124_(f_54418_, distance);
	}

	private static int getDistanceAt(BlockState neighbor) {
		if (neighbor.m_204336_(BlockTags.f_13106_)) return 0;
		return neighbor.m_60734_() instanceof LeavesBlock ? neighbor.m_61143_(f_54418_) : 7;
	}
}
