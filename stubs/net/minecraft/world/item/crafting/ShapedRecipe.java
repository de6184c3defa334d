// Stand-in for Minecraft's net.minecraft.world.item.crafting.ShapedRecipe: holds only what this mod calls (reading a result stack from JSON).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
	/** {"item": id, "count": n (default 1)}; an unknown item is an error. */
	public static ItemStack m_151274_(JsonObject json) {
		if (!json.has("item")) throw new JsonSyntaxException("Missing item, expected to find a string");
		String id = json.get("item").getAsString();
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
		int count = json.has("count") ? json.get("count").getAsInt() : 1;
		return new ItemStack(item, count);
	}
}
