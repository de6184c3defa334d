package geni.witherutils.plugin;

import geni.witherutils.common.block.furnace.alloy.AlloyFurnaceRecipe;
import geni.witherutils.registry.BlockRegistry;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * The alloy furnace's recipes: up to three inputs and their alloy.
 */
public class AlloyRecipeCategory implements IRecipeCategory<AlloyFurnaceRecipe<?>> {

	public static final ResourceLocation ID = new ResourceLocation("witherutils", "alloyfurnace");

	private final IDrawable background;
	private final IDrawable icon;

	public AlloyRecipeCategory(IGuiHelper guiHelper) {
		this.background = guiHelper.createBlankDrawable(120, 40);
		this.icon = guiHelper.createDrawableIngredient(new ItemStack(BlockRegistry.ALLOYFURNACE.get()));
	}

	@Override
	public ResourceLocation getUid() {
		return ID;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public Class<? extends AlloyFurnaceRecipe<?>> getRecipeClass() {
		return (Class) AlloyFurnaceRecipe.class;
	}

	@Override
	public Component getTitle() {
		return new TranslatableComponent("jei.witherutils.alloyfurnace");
	}

	@Override
	public IDrawable getBackground() {
		return background;
	}

	@Override
	public IDrawable getIcon() {
		return icon;
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, AlloyFurnaceRecipe<?> recipe, IFocusGroup focuses) {
		for (int i = 0; i < recipe.m_7527_().size(); i++)
			builder.addSlot(RecipeIngredientRole.INPUT, 10 + 18 * i, 12).addIngredients(recipe.m_7527_().get(i));
		builder.addSlot(RecipeIngredientRole.OUTPUT, 90, 12).addItemStack(recipe.m_8043_());
	}
}
