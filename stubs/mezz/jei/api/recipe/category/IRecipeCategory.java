// Stand-in for JEI's mezz.jei.api.recipe.category.IRecipeCategory: holds only what this mod calls.
package mezz.jei.api.recipe.category;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.recipe.IFocusGroup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * JEI's interface also has default draw and tooltip hooks, which this stub leaves out.
 */
public interface IRecipeCategory<T> {
	ResourceLocation getUid();

	Class<? extends T> getRecipeClass();

	Component getTitle();

	IDrawable getBackground();

	IDrawable getIcon();

	default void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses) {}
}
