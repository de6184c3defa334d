// Stand-in for Minecraft's net.minecraft.world.item.TooltipFlag: holds only what this mod calls.
package net.minecraft.world.item;

public interface TooltipFlag {
	boolean m_7050_();
}
