// Stand-in for Minecraft's net.minecraft.world.item.crafting.SmeltingRecipe: one ingredient in the container's first slot cooks into the result.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * This class implements Recipe directly, unlike Minecraft's smelting recipe, which extends the
 * shared cooking-recipe base class, so code typed against that base class does not accept it.
 */
public class SmeltingRecipe implements Recipe<Container> {
	private final ResourceLocation id;
	final Ingredient ingredient;
	final ItemStack result;
	final float experience;
	final int cookingTime;

	public SmeltingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
		this.id = id;
		this.ingredient = ingredient;
		this.result = result;
		this.experience = experience;
		this.cookingTime = cookingTime;
	}

	@Override public boolean m_5818_(Container container, Level level) { return ingredient.test(container.m_8020_(0)); }
	@Override public ItemStack m_5874_(Container container) { return result.m_41777_(); }
	@Override public boolean m_8004_(int width, int height) { return true; }
	@Override public ItemStack m_8043_() { return result; }
	@Override public ResourceLocation m_6423_() { return id; }
	@Override public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44091_; }
	@Override public RecipeType<?> m_6671_() { return RecipeType.f_44108_; }
	public int m_43753_() { return cookingTime; }
}
