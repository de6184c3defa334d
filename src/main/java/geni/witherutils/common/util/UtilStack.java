package geni.witherutils.common.util;

import net.minecraft.world.item.ItemStack;

/**
 * Item stack helpers.
 */
public class UtilStack {

	public static boolean isValid(ItemStack stack) {
		return stack != null && !stack.m_41619_();
	}
}
