// Stand-in for Minecraft's net.minecraft.data.recipes.ShapedRecipeBuilder: builds a crafting_shaped recipe's JSON (pattern, key, result).
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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
 * m_126140_ only checks that a criterion exists, and saves no unlock advancement; the game's
 * builder also throws when the pattern is empty, when rows differ in width, or when a symbol is
 * used but undefined or defined but unused.
 */
public class ShapedRecipeBuilder implements RecipeBuilder {
	private final Item result;
	private final int count;
	private final List<String> rows = new ArrayList<>();
	private final Map<Character, JsonObject> key = new LinkedHashMap<>();
	private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

	private ShapedRecipeBuilder(ItemLike result, int count) {
		this.result = result.m_5456_();
		this.count = count;
	}

	public static ShapedRecipeBuilder m_126116_(ItemLike result) { return new ShapedRecipeBuilder(result, 1); }

	public ShapedRecipeBuilder m_206416_(Character symbol, TagKey<Item> tag) {
		key.put(symbol, RecipeBuilder.tagJson(tag));
		return this;
	}

	public ShapedRecipeBuilder m_126130_(String row) {
		rows.add(row);
		return this;
	}

	@Override
	public ShapedRecipeBuilder m_126132_(String name, CriterionTriggerInstance trigger) {
		criteria.put(name, trigger);
		return this;
	}

	@Override
	public Item m_142372_() { return result; }

	@Override
	public void m_126140_(Consumer<FinishedRecipe> consumer, ResourceLocation id) {
		if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:crafting_shaped");
		JsonArray pattern = new JsonArray();
		rows.forEach(pattern::add);
		json.add("pattern", pattern);
		JsonObject keys = new JsonObject();
		key.forEach((symbol, ingredient) -> keys.add(String.valueOf(symbol), ingredient));
		json.add("key", keys);
		json.add("result", RecipeBuilder.resultJson(result, count));
		consumer.accept(RecipeBuilder.finished(id, json));
	}
}
