/*
 * Lays out an alloy recipe in JEI: one input slot per entry of m_7527_ in a row, and the result
 * slot to the right of them.
 */
package geni.witherutils.plugin;

import geni.witherutils.common.block.furnace.alloy.AlloyFurnaceRecipe;
import geni.witherutils.registry.BlockRegistry;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.resources.ResourceLocation;

/**
 * The alloy furnace's recipes: up to three inputs and their alloy.
 */
public class AlloyRecipeCategory extends WitherRecipeCategory<AlloyFurnaceRecipe<?>> {

	public static final ResourceLocation ID = new ResourceLocation("witherutils", "alloyfurnace");

	public AlloyRecipeCategory(IGuiHelper guiHelper) {
		super(guiHelper, ID, AlloyFurnaceRecipe.class, BlockRegistry.ALLOYFURNACE.get());
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, AlloyFurnaceRecipe<?> recipe, IFocusGroup focuses) {
		// Slots step 18 pixels apart, so three inputs sit at x = 10, 28 and 46; the result at x =
		// 90 stays clear of them on the 120-wide background.
		for (int i = 0; i < recipe.m_7527_().size(); i++)
			builder.addSlot(RecipeIngredientRole.INPUT, 10 + 18 * i, 12).addIngredients(recipe.m_7527_().get(i));
		builder.addSlot(RecipeIngredientRole.OUTPUT, 90, 12).addItemStack(recipe.m_8043_());
	}
}
