package geni.witherutils.common.block;

import geni.witherutils.registry.BlockRegistry;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Withered ground. Its fast spread, started by startFastSpread, turns the dirt and grass around
 * into wither earth, one ring per step, for SPREAD steps.
 */
public class WitherEarthBlock extends Block {

	/** Steps the fast spread still goes on from this block; 0 when it spreads no further. */
	public static final IntegerProperty SPREAD = IntegerProperty.m_61631_("spread", 0, 4);
	public static final int FAST_SPREAD_STEPS = 4;
	public static final int FAST_SPREAD_DELAY = 10;

	public WitherEarthBlock(BlockBehaviour.Properties properties) {
		super(properties);
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(SPREAD, 0));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(SPREAD);
	}

	/**
	 * Turns the block at pos into wither earth (if it is ground or wither earth already) and starts
	 * the fast spread from it.
	 */
	public static void startFastSpread(Level level, BlockPos pos) {
		BlockState state = level.m_8055_(pos);
		if (level.f_46443_ || !(canSpreadTo(state) || state.m_60734_() instanceof WitherEarthBlock))
			return;
		spreadTo(level, pos, FAST_SPREAD_STEPS);
	}

	/** The ground wither earth takes over: dirt and grass. */
	public static boolean canSpreadTo(BlockState state) {
		return state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50440_);
	}

	private static void spreadTo(Level level, BlockPos pos, int steps) {
		Block earth = BlockRegistry.WITHEREARTH.get();
		level.m_46597_(pos, earth.m_49966_().m_61124_(SPREAD, steps));
		if (steps > 0)
			level.m_186460_(pos, earth, FAST_SPREAD_DELAY);
	}

	/**
	 * One step of the fast spread: the ground beside this block (level with it, or one up or down)
	 * becomes wither earth with one step less, then this block stops spreading.
	 */
	@Override
	public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random random) {
		int steps = state.m_61143_(SPREAD);
		if (steps == 0)
			return;
		for (Direction direction : new Direction[] { Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST }) {
			for (int dy = -1; dy <= 1; dy++) {
				BlockPos target = pos.m_142300_(direction).m_6630_(dy);
				if (canSpreadTo(level.m_8055_(target)))
					spreadTo(level, target, steps - 1);
			}
		}
		level.m_46597_(pos, state.m_61124_(SPREAD, 0));
	}
}
