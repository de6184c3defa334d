// Stand-in for Minecraft's net.minecraft.world.item.crafting.ShapelessRecipe: a crafting recipe read from its ingredient list (no crafting grid: it is looked up by result).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapelessRecipe implements Recipe<Container> {
	private final ResourceLocation id;
	private final NonNullList<Ingredient> ingredients;
	private final ItemStack result;

	/**
	 * The group is dropped, unlike Minecraft, which keeps it for the recipe book.
	 */
	public ShapelessRecipe(ResourceLocation id, String group, ItemStack result, NonNullList<Ingredient> ingredients) {
		this.id = id;
		this.ingredients = ingredients;
		this.result = result;
	}

	@Override public boolean m_5818_(Container container, Level level) { return false; }
	@Override public ItemStack m_5874_(Container container) { return result.m_41777_(); }
	/**
	 * Always true, where Minecraft asks that width times height be enough to hold every
	 * ingredient.
	 */
	@Override public boolean m_8004_(int width, int height) { return true; }
	@Override public ItemStack m_8043_() { return result; }
	@Override public ResourceLocation m_6423_() { return id; }
	@Override public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44077_; }
	@Override public RecipeType<?> m_6671_() { return RecipeType.f_44107_; }
	@Override public NonNullList<Ingredient> m_7527_() { return ingredients; }

	/** "ingredients" (a list) and "result". */
	public static class Serializer implements RecipeSerializer<ShapelessRecipe> {
		@Override
		public ShapelessRecipe m_6729_(ResourceLocation id, JsonObject json) {
			NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
			// Unlike Minecraft, an empty list and one with more than nine ingredients are both
			// accepted, and empty ingredients are kept.
			for (JsonElement element : json.getAsJsonArray("ingredients")) ingredients.add(Ingredient.m_43917_(element));
			return new ShapelessRecipe(id, "", ShapedRecipe.m_151274_(json.getAsJsonObject("result")), ingredients);
		}

		@Override
		public ShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
			NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
			for (int i = buf.readInt(); i > 0; i--) ingredients.add(Ingredient.m_43940_(buf));
			return new ShapelessRecipe(id, "", buf.m_130267_(), ingredients);
		}

		@Override
		public void m_6178_(FriendlyByteBuf buf, ShapelessRecipe recipe) {
			buf.writeInt(recipe.ingredients.size());
			for (Ingredient ingredient : recipe.ingredients) ingredient.m_43923_(buf);
			buf.m_130055_(recipe.result);
		}
	}
}
