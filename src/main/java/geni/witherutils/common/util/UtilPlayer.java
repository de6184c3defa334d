package geni.witherutils.common.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Views of a player's inventory.
 */
public class UtilPlayer {

	/**
	 * Every stack the player carries: main inventory and hotbar, armour, then the off hand.
	 */
	public static List<ItemStack> invStacks(Player player) {
		Inventory inventory = player.m_150109_();
		List<ItemStack> stacks = new ArrayList<>(inventory.f_35974_);
		stacks.addAll(inventory.f_35975_);
		stacks.addAll(inventory.f_35976_);
		return stacks;
	}

	/**
	 * The worn armour stacks, feet first, empty slots left out.
	 */
	public static List<ItemStack> invArmorStacks(Player player) {
		List<ItemStack> stacks = new ArrayList<>();
		for (ItemStack stack : player.m_150109_().f_35975_) {
			if (!stack.m_41619_())
				stacks.add(stack);
		}
		return stacks;
	}
}
