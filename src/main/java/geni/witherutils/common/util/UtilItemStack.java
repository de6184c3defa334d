package geni.witherutils.common.util;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

/**
 * Small helpers on item stacks.
 */
public class UtilItemStack {

	/**
	 * Wears the item by one use; a worn-out item is used up.
	 */
	public static void damageItem(ItemStack stack) {
		if (stack.m_41629_(1, RandomSource.m_216327_(), null))
			stack.m_41774_(1);
	}
}
