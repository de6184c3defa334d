/*
 * Registers the mod's recipe pages with JEI, which finds this class through the JeiPlugin
 * annotation and calls its hooks. registerCategories creates the anvil and hammer categories.
 * registerRecipeCatalysts links the mod's anvil block and the hammer item to them. registerRecipes
 * fills each category under the same RecipeType keys. Anvil recipes are read from the current
 * client level's recipe manager, so that step depends on a level being loaded when JEI calls it.
 * Hammer recipes come from the fixed list.
 */
package geni.witherutils.base.common.plugin;

import geni.witherutils.api.WitherUtilsRegistry;
import geni.witherutils.base.common.init.WUTBlocks;
import geni.witherutils.base.common.init.WUTItems;
import geni.witherutils.base.common.init.WUTRecipes;
import geni.witherutils.base.data.recipes.AnvilRecipe;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;

@JeiPlugin
public class WitherPluginJEI implements IModPlugin {

	private static final ResourceLocation ID = WitherUtilsRegistry.loc("jei");
	
	/**
	 * The key that joins the anvil category, its catalyst and its recipes.
	 */
	public static final RecipeType<AnvilRecipe> ANVIL = RecipeType.create("witherutils", "anvil", AnvilRecipe.class);
	
	/**
	 * The two-character sequence backslash followed by n, not a real newline character.
	 */
	public static final String TRANSLATION_LINE_BREAK = "\\n";

	public ResourceLocation getPluginUid() {
		return ID;
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registry) {
		IJeiHelpers helpers = registry.getJeiHelpers();
		registry.addRecipeCategories(new IRecipeCategory[]{ new AnvilRecipeCategory(helpers.getGuiHelper()) });
		registry.addRecipeCategories(new IRecipeCategory[]{ new HammerRecipeCategory(helpers.getGuiHelper()) });	
	}

	@Override
	public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
		// Placing these stacks as catalysts lets JEI list the matching category when a player
		// looks up the anvil block or the hammer.
		registration.addRecipeCatalyst(new ItemStack(WUTBlocks.ANVIL.get()), ANVIL);	
		registration.addRecipeCatalyst(new ItemStack(WUTItems.HAMMER.get()), HammerRecipeCategory.TYPE);	
	}

	@Override
	public void registerRecipes(IRecipeRegistration registry) {
		Minecraft minecraft = Minecraft.getInstance();
		Level level = minecraft.level;
		
		// Unwraps each RecipeHolder to the bare AnvilRecipe, because the category is typed on the
		// recipe itself.
		registry.addRecipes(ANVIL, level.getRecipeManager().getAllRecipesFor(WUTRecipes.ANVIL.type().get()).stream().map(RecipeHolder::value).toList());
		registry.addRecipes(HammerRecipeCategory.TYPE, HammerRecipeCategory.getRecipes());
	}
}
