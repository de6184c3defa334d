/*
 * Lays out a cauldron recipe in JEI as one input stack, sized to the amount the recipe needs, and
 * its result.
 */
package geni.witherutils.plugin;

import geni.witherutils.common.block.cauldron.CauldronRecipe;
import geni.witherutils.registry.BlockRegistry;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * The cauldron's recipes: the amount of the ingredient it needs and the result.
 */
public class CauldronRecipeCategory extends WitherRecipeCategory<CauldronRecipe<?>> {

	public static final ResourceLocation ID = new ResourceLocation("witherutils", "cauldron");

	public CauldronRecipeCategory(IGuiHelper guiHelper) {
		super(guiHelper, ID, CauldronRecipe.class, BlockRegistry.CAULDRON.get());
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, CauldronRecipe<?> recipe, IFocusGroup focuses) {
		// Only the first ingredient's matching stacks are read, and of those only the first is
		// shown.
		ItemStack[] inputs = recipe.m_7527_().get(0).m_43908_();
		// With no matching stacks the constant f_41583_ is used instead of indexing an empty
		// array.
		ItemStack input = inputs.length == 0 ? ItemStack.f_41583_ : inputs[0].m_41777_();
		// getAmount() is passed to m_41764_ so the slot shows the recipe's amount, not the
		// matching stack's own count.
		input.m_41764_(recipe.getAmount());
		builder.addSlot(RecipeIngredientRole.INPUT, 10, 12).addItemStack(input);
		builder.addSlot(RecipeIngredientRole.OUTPUT, 90, 12).addItemStack(recipe.m_8043_());
	}
}
