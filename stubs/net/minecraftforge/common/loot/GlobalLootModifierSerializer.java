// Stand-in for Forge's net.minecraftforge.common.loot.GlobalLootModifierSerializer: reads a loot modifier from its data file.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class GlobalLootModifierSerializer<T extends LootModifier> {
	public abstract T read(ResourceLocation location, JsonObject object, LootItemCondition[] conditions);

	public abstract JsonObject write(T instance);

	/** The "conditions" entry of a modifier's JSON (the stand-in writes no condition bodies). */
	public JsonObject makeConditions(LootItemCondition[] conditions) {
		JsonObject json = new JsonObject();
		json.add("conditions", new JsonArray());
		return json;
	}
}
