package geni.witherutils.plugin;

import java.util.List;

import geni.witherutils.registry.EnchantRegistry;

import mezz.jei.api.constants.VanillaRecipeCategoryUid;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.world.item.ItemStack;

public class RecipeRegistryHelper {

	/**
	 * Shows, as an anvil recipe, how a wither steel armour piece with a basic soul bank becomes
	 * an energy armour piece (ENERGY_ARMOR level 1).
	 */
	public static void addArmorBasicEnergyRecipe(IRecipeRegistration registry, ItemStack armor, ItemStack soulBank) {
		ItemStack output = armor.m_41777_();
		output.m_41663_(EnchantRegistry.ENERGY_ARMOR.get(), 1);
		registry.addRecipes(List.of(registry.getVanillaRecipeFactory().createAnvilRecipe(armor, List.of(soulBank), List.of(output))), VanillaRecipeCategoryUid.ANVIL);
	}
}
