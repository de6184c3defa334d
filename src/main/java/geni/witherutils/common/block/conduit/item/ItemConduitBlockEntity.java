package geni.witherutils.common.block.conduit.item;

import geni.witherutils.common.block.conduit.ConduitBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The base of a conduit that carries only item; ConduitBlock reads its capabilities for the HUD
 * and when it is removed.
 */
public abstract class ItemConduitBlockEntity extends ConduitBlockEntity {

	public ItemConduitBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}
}
