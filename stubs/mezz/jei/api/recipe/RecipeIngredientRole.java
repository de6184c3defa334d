// Stand-in for JEI's mezz.jei.api.recipe.RecipeIngredientRole: holds only what this mod calls.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
	INPUT, OUTPUT
}
