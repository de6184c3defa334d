// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment: holds only what this mod calls (a key for EnchantmentHelper's lookups).
package net.minecraft.world.item.enchantment;

public abstract class Enchantment {}
