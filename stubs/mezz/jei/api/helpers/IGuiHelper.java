// Stand-in for JEI's mezz.jei.api.helpers.IGuiHelper: holds only what this mod calls.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;

public interface IGuiHelper {
	IDrawable createBlankDrawable(int width, int height);

	<V> IDrawable createDrawableIngredient(V ingredient);
}
