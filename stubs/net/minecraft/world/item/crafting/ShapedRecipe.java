// Stand-in for Minecraft's net.minecraft.world.item.crafting.ShapedRecipe: a crafting recipe read from its pattern and key (no crafting grid: it is looked up by result), and reading a result stack from JSON.
package net.minecraft.world.item.crafting;

import java.util.Map;
import java.util.HashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe implements Recipe<Container> {
	private final ResourceLocation id;
	private final NonNullList<Ingredient> ingredients;
	private final ItemStack result;

	/**
	 * The group, width and height are dropped, unlike Minecraft, which keeps them for matching and
	 * for the recipe book.
	 */
	public ShapedRecipe(ResourceLocation id, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
		this.id = id;
		this.ingredients = ingredients;
		this.result = result;
	}

	/** {"item": id, "count": n (default 1)}; an unknown item is an error. */
	public static ItemStack m_151274_(JsonObject json) {
		if (!json.has("item")) throw new JsonSyntaxException("Missing item, expected to find a string");
		String id = json.get("item").getAsString();
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
		int count = json.has("count") ? json.get("count").getAsInt() : 1;
		return new ItemStack(item, count);
	}

	@Override public boolean m_5818_(Container container, Level level) { return false; }
	@Override public ItemStack m_5874_(Container container) { return result.m_41777_(); }
	/**
	 * Always true because the stub keeps no size, while Minecraft compares the given width and
	 * height with the pattern's size.
	 */
	@Override public boolean m_8004_(int width, int height) { return true; }
	@Override public ItemStack m_8043_() { return result; }
	@Override public ResourceLocation m_6423_() { return id; }
	@Override public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44076_; }
	@Override public RecipeType<?> m_6671_() { return RecipeType.f_44107_; }
	@Override public NonNullList<Ingredient> m_7527_() { return ingredients; }

	/** "pattern" rows, "key" (symbol to ingredient; a space is an empty cell) and "result". */
	public static class Serializer implements RecipeSerializer<ShapedRecipe> {
		@Override
		public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
			Map<String, Ingredient> key = new HashMap<>();
			key.put(" ", Ingredient.f_43901_);
			JsonObject keys = json.getAsJsonObject("key");
			for (String symbol : keys.keySet()) key.put(symbol, Ingredient.m_43917_(keys.get(symbol)));
			JsonArray pattern = json.getAsJsonArray("pattern");
			// Unlike Minecraft, rows are not checked against this width or the 3 by 3 limit, and
			// empty edges are not trimmed; a longer row's extra symbols are skipped.
			int width = pattern.get(0).getAsString().length();
			NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
			for (int row = 0; row < pattern.size(); row++) {
				String line = pattern.get(row).getAsString();
				for (int col = 0; col < width; col++) {
					Ingredient ingredient = key.get(String.valueOf(line.charAt(col)));
					if (ingredient == null) throw new JsonSyntaxException("Pattern references symbol '" + line.charAt(col) + "' but it's not defined in the key");
					ingredients.add(ingredient);
				}
			}
			return new ShapedRecipe(id, "", width, pattern.size(), ingredients, m_151274_(json.getAsJsonObject("result")));
		}

		@Override
		public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
			NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
			for (int i = buf.readInt(); i > 0; i--) ingredients.add(Ingredient.m_43940_(buf));
			return new ShapedRecipe(id, "", 0, 0, ingredients, buf.m_130267_());
		}

		@Override
		public void m_6178_(FriendlyByteBuf buf, ShapedRecipe recipe) {
			buf.writeInt(recipe.ingredients.size());
			for (Ingredient ingredient : recipe.ingredients) ingredient.m_43923_(buf);
			buf.m_130055_(recipe.result);
		}
	}
}
