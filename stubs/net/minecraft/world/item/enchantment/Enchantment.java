// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment: holds only what this mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
	public final EnchantmentCategory f_44672_;

	protected Enchantment(Rarity rarity, EnchantmentCategory category) { this.f_44672_ = category; }

	public boolean m_6081_(ItemStack stack) { return f_44672_.m_7454_(stack.m_41720_()); }

	public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
