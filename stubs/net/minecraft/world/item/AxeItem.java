// Stand-in for Minecraft's net.minecraft.world.item.AxeItem: holds only what this mod calls.
package net.minecraft.world.item;

public class AxeItem extends Item {
	public AxeItem(Item.Properties properties) { super(properties); }
}
