/*
 * Defines a leaf block whose default state has DISTANCE 7 and PERSISTENT false and whose visual
 * shape is empty. m_6724_ reports when a state is at DISTANCE 7 and not PERSISTENT, and m_7455_
 * removes the block under that same condition.
 */
package geni.witherutils.common.block.nature;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RottenLeaves extends LeavesBlock {
	public static final int DECAY_DISTANCE = 7;
	public static final IntegerProperty DISTANCE = BlockStateProperties.f_61414_;
	public static final BooleanProperty PERSISTENT = BlockStateProperties.f_61447_;
	private static final int TICK_DELAY = 80;
	private static int TICK_COUNT = 0;

	public RottenLeaves(BlockBehaviour.Properties properties) {
		super(properties.m_60966_());
		// With DISTANCE at 7 and PERSISTENT false, a freshly made state already meets the removal
		// condition in m_6724_ and m_7455_ until its DISTANCE changes.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(DISTANCE, 7).m_61124_(PERSISTENT, false));
	}

	@Override
	public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) {
		return Shapes.m_83040_(); // empty visual shape
	}

	@Override
	public boolean m_6724_(BlockState state) {
		// Both checks must hold, so a state at DISTANCE 7 with PERSISTENT true returns false, as
		// does any DISTANCE below 7.
		return (state.m_61143_(DISTANCE) == 7) && !state.m_61143_(PERSISTENT);
	}

	@Override
	public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) {
		// Same condition as m_6724_. m_49950_ is called with the state before m_7471_ is asked to
		// remove the block at pos.
		if (!state.m_61143_(PERSISTENT) && state.m_61143_(DISTANCE) == 7) {
			m_49950_(state, level, pos);
			level.m_7471_(pos, false);
		}

	}
}
