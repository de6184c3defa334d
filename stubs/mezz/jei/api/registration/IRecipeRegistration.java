// Stand-in for JEI's mezz.jei.api.registration.IRecipeRegistration: holds only what this mod calls.
package mezz.jei.api.registration;

import java.util.Collection;

import mezz.jei.api.recipe.vanilla.IVanillaRecipeFactory;
import net.minecraft.resources.ResourceLocation;

public interface IRecipeRegistration {
	void addRecipes(Collection<?> recipes, ResourceLocation recipeCategoryUid);

	IVanillaRecipeFactory getVanillaRecipeFactory();
}
