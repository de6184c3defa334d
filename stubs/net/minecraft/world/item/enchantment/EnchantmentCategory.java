// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentCategory: holds only what this mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;

public enum EnchantmentCategory {
	DIGGER, WEAPON;

	public boolean m_7454_(Item item) {
		return this == DIGGER && item instanceof DiggerItem;
	}
}
