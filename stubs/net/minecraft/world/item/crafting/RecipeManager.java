// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeManager: the loaded recipes, looked up by type, holding only what this mod calls.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
	private final List<Recipe<?>> recipes = new ArrayList<>();

	/** Replaces every loaded recipe (the host calls this once it has read the recipe JSON). */
	public void replaceRecipes(Iterable<Recipe<?>> loaded) {
		recipes.clear();
		loaded.forEach(recipes::add);
	}

	@SuppressWarnings("unchecked")
	public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
		List<T> found = new ArrayList<>();
		for (Recipe<?> recipe : recipes)
			if (recipe.m_6671_() == type) found.add((T) recipe);
		return found;
	}

	/** The first recipe of the type that matches the container. */
	public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
		return m_44013_(type).stream().filter(recipe -> recipe.m_5818_(container, level)).findFirst();
	}
}
