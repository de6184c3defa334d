package geni.witherutils.common.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * Reaching the fluids and inventories of other blocks, with or without Forge capabilities.
 */
public class UtilCompatibility {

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
