// Stand-in for Minecraft's net.minecraft.world.item.BowItem: holds only what this mod calls.
package net.minecraft.world.item;

public class BowItem extends Item {
	public BowItem(Item.Properties properties) { super(properties); }
}
