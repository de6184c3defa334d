// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient: a list of accepted items (JSON {"item": id} or an array of them; a {"tag": id} holds none, the stand-in loading no item tags), matched by item.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient f_43901_ = new Ingredient(new ItemStack[0]);

	private final ItemStack[] items;

	private Ingredient(ItemStack[] items) { this.items = items; }

	public ItemStack[] m_43908_() { return items; }

	public boolean m_43947_() { return items.length == 0; }

	@Override
	public boolean test(ItemStack stack) {
		if (stack == null) return false;
		if (items.length == 0) return stack.m_41619_();
		for (ItemStack item : items)
			if (item.m_41720_() == stack.m_41720_()) return true;
		return false;
	}

	public static Ingredient m_43929_(ItemLike... items) {
		ItemStack[] stacks = new ItemStack[items.length];
		for (int i = 0; i < items.length; i++) stacks[i] = new ItemStack(items[i]);
		return new Ingredient(stacks);
	}

	public static Ingredient m_43917_(JsonElement json) {
		if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
		List<ItemStack> stacks = new ArrayList<>();
		if (json.isJsonObject() && json.getAsJsonObject().has("tag")) return new Ingredient(new ItemStack[0]);
		if (json.isJsonObject()) stacks.add(ShapedRecipe.m_151274_(json.getAsJsonObject()));
		else if (json.isJsonArray()) {
			for (JsonElement element : json.getAsJsonArray()) stacks.add(ShapedRecipe.m_151274_(element.getAsJsonObject()));
			if (stacks.isEmpty()) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
		} else throw new JsonSyntaxException("Expected item to be object or array of objects");
		for (ItemStack stack : stacks) stack.m_41764_(1);
		return new Ingredient(stacks.toArray(new ItemStack[0]));
	}

	public void m_43923_(FriendlyByteBuf buf) {
		// The count is written as a fixed four-byte int, where Minecraft writes a var-int, so only
		// this stub's reader reads it back.
		buf.writeInt(items.length);
		for (ItemStack item : items) buf.m_130055_(item);
	}

	public static Ingredient m_43940_(FriendlyByteBuf buf) {
		ItemStack[] items = new ItemStack[buf.readInt()];
		for (int i = 0; i < items.length; i++) items[i] = buf.m_130267_();
		return items.length == 0 ? f_43901_ : new Ingredient(items);
	}

	static JsonObject itemJson(String id) {
		JsonObject json = new JsonObject();
		json.addProperty("item", id);
		return json;
	}
}
