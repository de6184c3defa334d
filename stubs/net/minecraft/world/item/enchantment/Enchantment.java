// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment: holds only what this mod calls.
package net.minecraft.world.item.enchantment;

public abstract class Enchantment {
}
