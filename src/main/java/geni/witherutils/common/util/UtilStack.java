package geni.witherutils.common.util;

import net.minecraft.world.item.ItemStack;

public class UtilStack {

	/**
	 * True for a stack that exists and is not empty.
	 */
	public static boolean isValid(ItemStack stack) {
		return stack != null && !stack.m_41619_();
	}
}
