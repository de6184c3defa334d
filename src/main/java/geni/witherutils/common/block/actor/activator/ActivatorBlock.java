/*
 * A directional block that stores FACING and LIT in its state and emits a redstone signal taken
 * from its block entity's power setting. Placement sets FACING from the placement context and
 * clears LIT. The block entity's tick later turns LIT on and off. Both signal methods report power
 * only while LIT is set and the queried side matches FACING. A ticker on each side calls into
 * ActivatorBlockEntity.tick.
 */
package geni.witherutils.common.block.actor.activator;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class ActivatorBlock extends WitherBlock {

	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;

	public ActivatorBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// The default state has FACING set to NORTH until placement picks a direction.
		m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
		setHasGui();
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// FACING comes from context.m_7820_() passed through m_122424_, and LIT always starts
		// false, so a new block emits nothing until its block entity turns LIT on.
		return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_())
				.m_61124_(LIT, false);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both FACING and LIT must be registered here, or setting either of them on a state would
		// fail for a missing property.
		builder.m_61104_(new Property[] { FACING }).m_61104_(new Property[] { LIT });
	}

	@Override
	public boolean m_7899_(BlockState state) {
		return true;
	}

	@Override
	public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction facing) {
		// Example: with power 7 and LIT set, a query whose facing.m_122424_() equals FACING gets
		// 7, while any other direction, or LIT false, gets 0.
		return state.m_61143_(FACING) == facing.m_122424_() && state.m_61143_(LIT) ? getPowerSignal(level, pos) : 0;
	}

	@Override
	public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction facing) {
		// This uses the same rule as the method above, so both signal queries always agree.
		return state.m_61143_(FACING) == facing.m_122424_() && state.m_61143_(LIT) ? getPowerSignal(level, pos) : 0;
	}
	
	/**
	 * Returns 0 when there is no block entity at pos or it is not an ActivatorBlockEntity.
	 */
	public int getPowerSignal(BlockGetter level, BlockPos pos) {
		BlockEntity blockentity = level.m_7702_(pos);
		if (blockentity instanceof ActivatorBlockEntity activator) {
			return activator.getPower();
		}

		return 0;
	}
	
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ActivatorBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
		// m_152132_ only yields a ticker for the registered activator type, and world.f_46443_
		// picks between two lambdas that both end in the same tick method.
		return m_152132_(type, EntityRegistry.ACTORACTIVATORBLOCKENTITY.get(),
				world.f_46443_ ? (level, pos, blockState, blockEntity) -> ActivatorBlockEntity.clientTick(level, pos, blockState, blockEntity)
						: (level, pos, blockState, blockEntity) -> ActivatorBlockEntity.serverTick(level, pos, blockState, blockEntity));
	}

}
