// Stand-in for Minecraft's net.minecraft.client.gui.GuiComponent: holds only what this mod calls; drawing is inert.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class GuiComponent {

	public static void m_93236_(PoseStack poseStack, Font font, String text, int x, int y, int color) { font.m_92750_(poseStack, text, x, y, color); }
	/**
	 * These blit methods draw nothing here, whereas the game's copy a region of the bound texture
	 * to the screen.
	 */
	public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {}
	public static void m_93200_(PoseStack poseStack, int x, int y, int blitOffset, int width, int height, TextureAtlasSprite sprite) {}
	public int m_93252_() { return 0; }
	public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
}
