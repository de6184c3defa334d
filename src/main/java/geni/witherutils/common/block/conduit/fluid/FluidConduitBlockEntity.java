package geni.witherutils.common.block.conduit.fluid;

import geni.witherutils.common.block.conduit.ConduitBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The base of a conduit that carries only fluid; ConduitBlock reads its capabilities for the HUD
 * and when it is removed.
 */
public abstract class FluidConduitBlockEntity extends ConduitBlockEntity {

	public FluidConduitBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}
}
