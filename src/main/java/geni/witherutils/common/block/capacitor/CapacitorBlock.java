/*
 * Defines a capacitor block that remembers which way it faces and creates a `CapacitorBlockEntity`
 * for its position. Rotating or mirroring the block only changes that stored facing. The ticker
 * sends each tick to the entity's client or server tick, chosen by the side the level runs on, and
 * both of those end in the same `tick()`. `setHasGui` is called once at construction, before the
 * block is used.
 */
package geni.witherutils.common.block.capacitor;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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

public class CapacitorBlock extends WitherBlock {

	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;

	public CapacitorBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// The default state faces north. `FACING` must already be in the state definition for this
		// to work, so it relies on `m_7926_` registering it.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
		this.setHasGui();
	}

	/**
	 * Rotation only maps the stored facing through the given `Rotation`; no other state changes.
	 */
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	/**
	 * The mirror turns the facing into a `Rotation`, which is then applied through the state's own
	 * rotate, so mirroring follows the same path as rotating.
	 */
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Registering `FACING` here is what lets the constructor, rotate and mirror read and set
		// it.
		builder.m_61104_(new Property[] { FACING });
	}

	@Override
	public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
		return new CapacitorBlockEntity(pPos, pState);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state,
			BlockEntityType<T> type) {
		// The helper returns a ticker only when the requested type is the registered capacitor
		// type. `f_46443_` chooses the client or server lambda, and both delegate to the entity's
		// static tick methods.
		return m_152132_(type, EntityRegistry.CAPACITORBLOCKENTITY.get(), world.f_46443_ ? (level, pos, state1, t) -> {
			CapacitorBlockEntity.clientTick(level, pos, state1, t);
		} : (level, pos, state1, t) -> {
			CapacitorBlockEntity.serverTick(level, pos, state1, t);
		});
	}

}
