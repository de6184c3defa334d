// Stand-in for JEI's mezz.jei.api.recipe.IFocusGroup: holds only what this mod calls.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
