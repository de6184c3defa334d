package geni.witherutils.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * Item stack helpers in the level.
 */
public class UtilItemStack {

	/**
	 * Drops the stack as an item at the block.
	 */
	public static void drop(Level world, BlockPos pos, ItemStack stack) {
		Block.m_49840_(world, pos, stack);
	}
}
