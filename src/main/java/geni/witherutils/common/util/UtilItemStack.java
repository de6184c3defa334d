package geni.witherutils.common.util;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.util.RandomSource;

public class UtilItemStack {

	/**
	 * As damageItem(stack), but a creative player's stack takes no wear.
	 */
	public static void damageItem(LivingEntity entity, ItemStack stack) {
		if (!(entity instanceof Player player && player.m_7500_()))
			damageItem(stack);
	}

	/**
	 * One point of wear on a damageable stack; it breaks (empties) when worn out.
	 */
	public static void damageItem(ItemStack stack) {
		if (stack.m_41763_() && stack.m_220157_(1, RandomSource.m_216327_(), null))
			stack.m_41774_(1);
	}

	public static void drop(Level world, BlockPos pos, ItemStack stack) {
		Block.m_49840_(world, pos, stack);
	}

	public static void drop(Level world, BlockPos pos, ItemLike item) {
		drop(world, pos, new ItemStack(item));
	}

	/**
	 * Drops one item of the block at the middle of the position.
	 */
	public static void drop(Level level, BlockPos pos, Block block) {
		Block.m_49840_(level, pos, new ItemStack(block));
	}
}
