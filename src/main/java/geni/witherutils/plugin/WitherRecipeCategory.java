/*
 * Holds what the mod's JEI categories share, built once in the constructor and returned unchanged
 * by the getters; subclasses pass the id, recipe class and icon, and add only setRecipe.
 */
package geni.witherutils.plugin;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * What the mod's JEI categories share: the id, a blank background, the machine as icon and the
 * "jei.witherutils.<name>" title.
 */
public abstract class WitherRecipeCategory<T> implements IRecipeCategory<T> {

	private final ResourceLocation uid;
	/**
	 * Held as Class<?> so subclasses with generic recipe types can pass a raw class literal;
	 * getRecipeClass casts it back unchecked, so it must be the class of T.
	 */
	private final Class<?> recipeClass;
	private final IDrawable background;
	private final IDrawable icon;

	protected WitherRecipeCategory(IGuiHelper guiHelper, ResourceLocation uid, Class<?> recipeClass, ItemLike icon) {
		this.uid = uid;
		this.recipeClass = recipeClass;
		// 120 by 40 pixels; subclasses place their slots inside it, between x = 10 and x = 90.
		this.background = guiHelper.createBlankDrawable(120, 40);
		this.icon = guiHelper.createDrawableIngredient(new ItemStack(icon));
	}

	@Override
	public ResourceLocation getUid() {
		return uid;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Class<? extends T> getRecipeClass() {
		return (Class<? extends T>) recipeClass;
	}

	@Override
	public Component getTitle() {
		return new TranslatableComponent("jei.witherutils." + uid.m_135815_());
	}

	@Override
	public IDrawable getBackground() {
		return background;
	}

	@Override
	public IDrawable getIcon() {
		return icon;
	}
}
