// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeType: holds only what this mod calls (the vanilla smelting type).
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
	RecipeType<SmeltingRecipe> f_44108_ = new RecipeType<>() {
		@Override public String toString() { return "smelting"; }
	};
}
