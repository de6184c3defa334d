package geni.witherutils.common.util;

import geni.witherutils.capabilities.soulbank.ISoulBank;

import net.minecraft.world.item.ItemStack;

/**
 * Soul bank checks for the machines' soul bank (capacitor) slots.
 */
public class UtilSoulBank {

	/**
	 * True for a soul bank: an item that is itself the soul bank capability.
	 */
	public static boolean isCapacitor(ItemStack stack) {
		return !stack.m_41619_() && stack.m_41720_() instanceof ISoulBank;
	}
}
