// Stand-in for Minecraft's net.minecraft.data.recipes.ShapelessRecipeBuilder: builds a crafting_shapeless recipe's JSON (ingredients, result).
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * As in the game, m_126140_ throws only when no criterion is set, but the recipe gets no unlock
 * advancement, which the game's builder saves alongside it.
 */
public class ShapelessRecipeBuilder implements RecipeBuilder {
	private final Item result;
	private final int count;
	private final JsonArray ingredients = new JsonArray();
	private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

	private ShapelessRecipeBuilder(ItemLike result, int count) {
		this.result = result.m_5456_();
		this.count = count;
	}

	public static ShapelessRecipeBuilder m_126189_(ItemLike result) { return new ShapelessRecipeBuilder(result, 1); }

	public static ShapelessRecipeBuilder m_126191_(ItemLike result, int count) { return new ShapelessRecipeBuilder(result, count); }

	public ShapelessRecipeBuilder m_126209_(ItemLike item) {
		ingredients.add(RecipeBuilder.itemJson(item));
		return this;
	}

	public ShapelessRecipeBuilder m_206419_(TagKey<Item> tag) {
		ingredients.add(RecipeBuilder.tagJson(tag));
		return this;
	}

	@Override
	public ShapelessRecipeBuilder m_126132_(String name, CriterionTriggerInstance trigger) {
		criteria.put(name, trigger);
		return this;
	}

	@Override
	public Item m_142372_() { return result; }

	@Override
	public void m_126140_(Consumer<FinishedRecipe> consumer, ResourceLocation id) {
		if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:crafting_shapeless");
		json.add("ingredients", ingredients);
		json.add("result", RecipeBuilder.resultJson(result, count));
		consumer.accept(RecipeBuilder.finished(id, json));
	}
}
