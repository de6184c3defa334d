package geni.witherutils.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * Item stack helpers.
 */
public class UtilItemStack {

	/**
	 * Drops one item of the block at the middle of the position.
	 */
	public static void drop(Level level, BlockPos pos, Block block) {
		Block.m_49840_(level, pos, new ItemStack(block));
	}
}
