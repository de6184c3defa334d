// Stand-in for Minecraft's net.minecraft.world.item.PickaxeItem: holds only what this mod calls.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
	public PickaxeItem(Properties properties) { super(net.minecraft.tags.BlockTags.f_144282_, properties); }
}
