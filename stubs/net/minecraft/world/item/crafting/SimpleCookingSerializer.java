// Stand-in for Minecraft's net.minecraft.world.item.crafting.SimpleCookingSerializer: reads smelting recipe JSON (ingredient, result id, experience, cookingtime).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public class SimpleCookingSerializer implements RecipeSerializer<SmeltingRecipe> {
	@Override
	public SmeltingRecipe m_6729_(ResourceLocation id, JsonObject json) {
		Ingredient ingredient = Ingredient.m_43917_(json.get("ingredient"));
		JsonObject result = json.get("result").isJsonObject() ? json.getAsJsonObject("result") : Ingredient.itemJson(json.get("result").getAsString());
		float experience = json.has("experience") ? json.get("experience").getAsFloat() : 0.0F;
		int cookingTime = json.has("cookingtime") ? json.get("cookingtime").getAsInt() : 200;
		return new SmeltingRecipe(id, ingredient, ShapedRecipe.m_151274_(result), experience, cookingTime);
	}

	@Override
	public SmeltingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
		return new SmeltingRecipe(id, Ingredient.m_43940_(buf), buf.m_130267_(), buf.readInt() / 1000.0F, buf.readInt());
	}

	@Override
	public void m_6178_(FriendlyByteBuf buf, SmeltingRecipe recipe) {
		recipe.ingredient.m_43923_(buf);
		buf.m_130055_(recipe.result);
		// Experience is sent as thousandths in an int, so 0.1234 comes back as 0.123, while
		// Minecraft sends the float itself.
		buf.writeInt((int) (recipe.experience * 1000));
		buf.writeInt(recipe.cookingTime);
	}
}
