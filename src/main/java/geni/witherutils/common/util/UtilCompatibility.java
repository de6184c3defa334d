package geni.witherutils.common.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraft.world.Container;
import net.minecraft.world.level.LevelReader;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * Reaches the inventories of other blocks through their capabilities.
 */
public class UtilCompatibility {

	/**
	 * The item handler the block entity offers on that side, or null when it offers none (or
	 * there is no block entity).
	 */
	@Nullable
	public static IItemHandler getItemHandler(@Nullable BlockEntity blockentity, @Nullable Direction side) {
		if (blockentity == null)
			return null;
		return blockentity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side).orElse(null);
	}

	/**
	 * The item handler of the block at pos on that side, or null.
	 */
	@Nullable
	public static IItemHandler getItems(Level world, BlockPos pos, @Nullable Direction side) {
		return getItemHandler(world.m_7702_(pos), side);
	}

	/**
	 * The block entity's fluid handler on that side, or null.
	 */
	@Nullable
	public static IFluidHandler getFluidHandler(@Nullable BlockEntity blockEntity, Direction side) {
		if (blockEntity == null)
			return null;
		return blockEntity.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, side).orElse(null);
	}

	/**
	 * An inventory without the item capability (a vanilla container) at pos, or null.
	 */
	@Nullable
	public static Object getItems(LevelReader world, BlockPos pos, Direction side) {
		BlockEntity blockEntity = world.m_7702_(pos);
		return blockEntity instanceof Container ? blockEntity : null;
	}
}
