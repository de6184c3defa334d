package geni.witherutils.plugin;

import geni.witherutils.common.block.anvil.WitherAnvilRecipe;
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
 * The wither anvil's recipes: the item laid on the anvil and what the hammer hits make of it.
 */
public class AnvilRecipeCategory implements IRecipeCategory<WitherAnvilRecipe<?>> {

	public static final ResourceLocation ID = new ResourceLocation("witherutils", "anvil");

	private final IDrawable background;
	private final IDrawable icon;

	public AnvilRecipeCategory(IGuiHelper guiHelper) {
		this.background = guiHelper.createBlankDrawable(120, 40);
		this.icon = guiHelper.createDrawableIngredient(new ItemStack(BlockRegistry.WITHERANVIL.get()));
	}

	@Override
	public ResourceLocation getUid() {
		return ID;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public Class<? extends WitherAnvilRecipe<?>> getRecipeClass() {
		return (Class) WitherAnvilRecipe.class;
	}

	@Override
	public Component getTitle() {
		return new TranslatableComponent("jei.witherutils.anvil");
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
	public void setRecipe(IRecipeLayoutBuilder builder, WitherAnvilRecipe<?> recipe, IFocusGroup focuses) {
		builder.addSlot(RecipeIngredientRole.INPUT, 10, 12).addIngredients(recipe.m_7527_().get(0));
		builder.addSlot(RecipeIngredientRole.OUTPUT, 90, 12).addItemStack(recipe.m_8043_());
	}
}
