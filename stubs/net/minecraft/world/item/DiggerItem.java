// Stand-in for Minecraft's net.minecraft.world.item.DiggerItem: holds only what this mod calls.
package net.minecraft.world.item;

public class DiggerItem extends Item {
	public DiggerItem(Properties properties) { super(properties); }
}
