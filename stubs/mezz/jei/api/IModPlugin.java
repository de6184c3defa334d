// Stand-in for JEI's mezz.jei.api.IModPlugin: holds only what this mod calls.
package mezz.jei.api;

import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;
import net.minecraft.resources.ResourceLocation;

/**
 * JEI's interface has more default hooks, such as registerGuiHandlers, that this stub leaves out.
 */
public interface IModPlugin {
	ResourceLocation getPluginUid();

	default void registerCategories(IRecipeCategoryRegistration registration) {}

	default void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {}

	default void registerRecipes(IRecipeRegistration registration) {}

	default void onRuntimeAvailable(IJeiRuntime jeiRuntime) {}
}
