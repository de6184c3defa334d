package geni.witherutils.plugin;

import geni.witherutils.common.block.cauldron.CauldronRecipe;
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
 * The cauldron's recipes: the amount of the ingredient it needs and the result.
 */
public class CauldronRecipeCategory implements IRecipeCategory<CauldronRecipe<?>> {

	public static final ResourceLocation ID = new ResourceLocation("witherutils", "cauldron");

	private final IDrawable background;
	private final IDrawable icon;

	public CauldronRecipeCategory(IGuiHelper guiHelper) {
		this.background = guiHelper.createBlankDrawable(120, 40);
		this.icon = guiHelper.createDrawableIngredient(new ItemStack(BlockRegistry.CAULDRON.get()));
	}

	@Override
	public ResourceLocation getUid() {
		return ID;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public Class<? extends CauldronRecipe<?>> getRecipeClass() {
		return (Class) CauldronRecipe.class;
	}

	@Override
	public Component getTitle() {
		return new TranslatableComponent("jei.witherutils.cauldron");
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
	public void setRecipe(IRecipeLayoutBuilder builder, CauldronRecipe<?> recipe, IFocusGroup focuses) {
		ItemStack[] inputs = recipe.m_7527_().get(0).m_43908_();
		ItemStack input = inputs.length == 0 ? ItemStack.f_41583_ : inputs[0].m_41777_();
		input.m_41764_(recipe.getAmount());
		builder.addSlot(RecipeIngredientRole.INPUT, 10, 12).addItemStack(input);
		builder.addSlot(RecipeIngredientRole.OUTPUT, 90, 12).addItemStack(recipe.m_8043_());
	}
}
