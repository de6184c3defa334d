// Stand-in for Minecraft's net.minecraft.world.item.HoeItem: holds only what this mod calls.
package net.minecraft.world.item;

public class HoeItem extends Item {
	public HoeItem(Item.Properties properties) { super(properties); }
}
