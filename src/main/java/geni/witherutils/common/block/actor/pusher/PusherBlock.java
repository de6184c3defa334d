/*
 * Defines a directional block that opens a GUI and owns a PusherBlockEntity. Its state holds
 * FACING and the inherited LIT flag. Placement fills both, while rotation and mirroring change
 * only FACING. The ticker passes each tick of a matching block entity to the client or server
 * static method, depending on which side the level is on.
 */
package geni.witherutils.common.block.actor.pusher;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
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

public class PusherBlock extends WitherBlock {

	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;

	public PusherBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// The default state faces north; m_5573_ replaces it when the block is placed.
		m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
		setHasGui();
	}

	@SuppressWarnings("deprecation")
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@SuppressWarnings("deprecation")
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Facing comes from the placement context's direction after m_122424_, and LIT always
		// starts false.
		return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(LIT, false);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be registered here, or the m_61124_ calls on FACING and LIT would
		// fail for this block.
		builder.m_61104_(new Property[]{FACING}).m_61104_(new Property[]{LIT});
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new PusherBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
		// m_152132_ yields a ticker only when the requested type is ACTORPUSHERBLOCKENTITY. Both
		// branches end in PusherBlockEntity.tick().
		return m_152132_(type, EntityRegistry.ACTORPUSHERBLOCKENTITY.get(), world.f_46443_ ? (level, pos, blockState, blockEntity) -> PusherBlockEntity.clientTick(level, pos, blockState, blockEntity) : (level, pos, blockState, blockEntity) -> PusherBlockEntity.serverTick(level, pos, blockState, blockEntity));
	}
}
