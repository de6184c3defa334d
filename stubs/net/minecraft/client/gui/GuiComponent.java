// Stand-in for Minecraft's net.minecraft.client.gui.GuiComponent: holds only what this mod calls (drawing is inert).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiComponent {
	public static void m_93133_(PoseStack pose, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
}
