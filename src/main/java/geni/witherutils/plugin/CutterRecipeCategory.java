/*
 * Lays out a hand cutter recipe in JEI: each entry of m_7527_ gets an input slot and the result an
 * output slot, with the cutter item as the category icon.
 */
package geni.witherutils.plugin;

import geni.witherutils.common.item.cutter.WitherCutterRecipe;
import geni.witherutils.registry.ItemRegistry;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.resources.ResourceLocation;

/**
 * The hand cutter's recipes: a block and what the cutter makes of it.
 */
public class CutterRecipeCategory extends WitherRecipeCategory<WitherCutterRecipe> {

	public static final ResourceLocation ID = new ResourceLocation("witherutils", "cutter");

	public CutterRecipeCategory(IGuiHelper guiHelper) {
		// An item rather than a block is passed here; the base constructor takes any ItemLike.
		super(guiHelper, ID, WitherCutterRecipe.class, ItemRegistry.CUTTER.get());
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, WitherCutterRecipe recipe, IFocusGroup focuses) {
		for (var ingredient : recipe.m_7527_())
			builder.addSlot(RecipeIngredientRole.INPUT, 10, 12).addIngredients(ingredient);
		// x = 90 keeps the result clear of the inputs at x = 10 on the 120-wide background.
		builder.addSlot(RecipeIngredientRole.OUTPUT, 90, 12).addItemStack(recipe.m_8043_());
	}
}
