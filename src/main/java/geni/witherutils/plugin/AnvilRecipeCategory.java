/*
 * Lays out a wither anvil recipe in JEI as a single input slot and a result slot.
 */
package geni.witherutils.plugin;

import geni.witherutils.common.block.anvil.WitherAnvilRecipe;
import geni.witherutils.registry.BlockRegistry;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.resources.ResourceLocation;

/**
 * The wither anvil's recipes: the item laid on the anvil and what the hammer hits make of it.
 */
public class AnvilRecipeCategory extends WitherRecipeCategory<WitherAnvilRecipe<?>> {

	public static final ResourceLocation ID = new ResourceLocation("witherutils", "anvil");

	public AnvilRecipeCategory(IGuiHelper guiHelper) {
		super(guiHelper, ID, WitherAnvilRecipe.class, BlockRegistry.WITHERANVIL.get());
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, WitherAnvilRecipe<?> recipe, IFocusGroup focuses) {
		// Only the first entry of m_7527_ is shown; a recipe with an empty list would throw
		// IndexOutOfBoundsException here.
		builder.addSlot(RecipeIngredientRole.INPUT, 10, 12).addIngredients(recipe.m_7527_().get(0));
		// x = 90 is where every category here puts its result, so the layouts line up.
		builder.addSlot(RecipeIngredientRole.OUTPUT, 90, 12).addItemStack(recipe.m_8043_());
	}
}
