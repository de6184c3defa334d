// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments: holds only what this mod calls.
package net.minecraft.world.item.enchantment;

public class Enchantments {
	public static final Enchantment f_44985_ = new Enchantment() {
		@Override public String toString() { return "minecraft:silk_touch"; }
	};
}
