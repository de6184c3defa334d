// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ItemRenderer: holds only what this mod calls (inert).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
	public void m_115123_(ItemStack stack, int x, int y) {}
}
