// Stand-in for Forge's net.minecraftforge.common.Tags: holds only the item tags this mod calls.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Tags {
	public static class Items {
		public static final TagKey<Item> RODS_WOODEN = tag("rods/wooden");
		public static final TagKey<Item> INGOTS_IRON = tag("ingots/iron");
		public static final TagKey<Item> INGOTS_COPPER = tag("ingots/copper");

		private static TagKey<Item> tag(String name) { return new TagKey<>(new ResourceLocation("forge", name)); }
	}
}
