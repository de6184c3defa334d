package geni.witherutils.plugin;

import geni.witherutils.common.item.cutter.WitherCutterRecipe;
import geni.witherutils.registry.ItemRegistry;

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
 * The hand cutter's recipes: a block and what the cutter makes of it.
 */
public class CutterRecipeCategory implements IRecipeCategory<WitherCutterRecipe> {

	public static final ResourceLocation ID = new ResourceLocation("witherutils", "cutter");

	private final IDrawable background;
	private final IDrawable icon;

	public CutterRecipeCategory(IGuiHelper guiHelper) {
		this.background = guiHelper.createBlankDrawable(120, 40);
		this.icon = guiHelper.createDrawableIngredient(new ItemStack(ItemRegistry.CUTTER.get()));
	}

	@Override
	public ResourceLocation getUid() {
		return ID;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public Class<? extends WitherCutterRecipe> getRecipeClass() {
		return (Class) WitherCutterRecipe.class;
	}

	@Override
	public Component getTitle() {
		return new TranslatableComponent("jei.witherutils.cutter");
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
	public void setRecipe(IRecipeLayoutBuilder builder, WitherCutterRecipe recipe, IFocusGroup focuses) {
		for (var ingredient : recipe.m_7527_())
			builder.addSlot(RecipeIngredientRole.INPUT, 10, 12).addIngredients(ingredient);
		builder.addSlot(RecipeIngredientRole.OUTPUT, 90, 12).addItemStack(recipe.m_8043_());
	}
}
