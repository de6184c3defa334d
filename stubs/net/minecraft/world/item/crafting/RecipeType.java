// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeType: holds only what this mod calls (the vanilla crafting and smelting types).
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
	RecipeType<Recipe<net.minecraft.world.Container>> f_44107_ = new RecipeType<>() {
		@Override public String toString() { return "crafting"; }
	};
	RecipeType<SmeltingRecipe> f_44108_ = new RecipeType<>() {
		@Override public String toString() { return "smelting"; }
	};
}
