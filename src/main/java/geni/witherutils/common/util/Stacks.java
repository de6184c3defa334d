/*
 * A plain ArrayList of item stacks, whose create method returns a new empty list.
 */
package geni.witherutils.common.util;

import java.util.ArrayList;

import net.minecraft.world.item.ItemStack;

/**
 * A list of item stacks.
 */
public class Stacks extends ArrayList<ItemStack> {

	private static final long serialVersionUID = 1L;

	public static Stacks create() {
		return new Stacks();
	}
}
