// Stand-in for Minecraft's net.minecraft.world.inventory.InventoryMenu: holds only what this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;

public class InventoryMenu {
	public static final ResourceLocation f_39692_ = new ResourceLocation("textures/atlas/blocks.png");
}
