// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeBuilder: holds only what this mod calls (saving under the result item's id).
package net.minecraft.data.recipes;

import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeBuilder {
	RecipeBuilder m_126132_(String name, CriterionTriggerInstance trigger);

	Item m_142372_();

	void m_126140_(Consumer<FinishedRecipe> consumer, ResourceLocation id);

	default void m_176498_(Consumer<FinishedRecipe> consumer) { m_126140_(consumer, ForgeRegistries.ITEMS.getKey(m_142372_())); }

	/** {"item": id} of an item. */
	static JsonObject itemJson(ItemLike item) {
		JsonObject json = new JsonObject();
		json.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(item.m_5456_())));
		return json;
	}

	/** {"tag": id} of an item tag. */
	static JsonObject tagJson(TagKey<Item> tag) {
		JsonObject json = new JsonObject();
		json.addProperty("tag", tag.f_203868_().toString());
		return json;
	}

	/** The finished recipe: its id and JSON. */
	static FinishedRecipe finished(ResourceLocation id, JsonObject json) {
		return new FinishedRecipe() {
			@Override public JsonObject m_125966_() { return json; }
			@Override public ResourceLocation m_6445_() { return id; }
		};
	}

	/** {"item": id, "count": n (only when above 1)} of the result. */
	static JsonObject resultJson(Item result, int count) {
		JsonObject json = itemJson(result);
		if (count > 1) json.addProperty("count", count);
		return json;
	}
}
