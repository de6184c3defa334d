// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments: holds only what this mod calls (each named by its id).
package net.minecraft.world.item.enchantment;

public class Enchantments {
	public static final Enchantment f_44987_ = new Enchantment() {
		@Override public String toString() { return "minecraft:fortune"; }
	};
}
