// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments: a few vanilla enchantments, registered under their minecraft ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
	public static final Enchantment f_44984_ = register("efficiency", EnchantmentCategory.DIGGER);
	public static final Enchantment f_44985_ = register("silk_touch", EnchantmentCategory.DIGGER);
	public static final Enchantment f_44977_ = register("sharpness", EnchantmentCategory.WEAPON);
	public static final Enchantment f_44987_ = register("fortune", EnchantmentCategory.DIGGER);

	private static Enchantment register(String name, EnchantmentCategory category) {
		// Every one is COMMON here; in Minecraft silk touch is very rare, fortune rare.
		Enchantment enchantment = new Enchantment(Enchantment.Rarity.COMMON, category) {};
		ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(name), enchantment);
		return enchantment;
	}
}
