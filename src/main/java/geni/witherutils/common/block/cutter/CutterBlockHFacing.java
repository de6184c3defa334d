/*
 * Places a block whose facing is set once at placement and kept as its only state property,
 * FACING.
 */
package geni.witherutils.common.block.cutter;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Cutter block facing the placer's horizontal direction.
 */
public class CutterBlockHFacing extends CutterBlock {

	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

	public CutterBlockHFacing(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The value comes from the placement context alone; neighbouring blocks play no part.
		return this.m_49966_().m_61124_(FACING, context.m_8125_());
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}
}
