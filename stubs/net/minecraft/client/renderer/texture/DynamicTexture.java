// Stand-in for Minecraft's net.minecraft.client.renderer.texture.DynamicTexture: holds only what this mod calls; a texture over the pixels it was made from (nothing reaches a graphics card).
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture extends AbstractTexture {
	private final NativeImage pixels;

	public DynamicTexture(NativeImage pixels) { this.pixels = pixels; }

	public NativeImage m_117991_() { return pixels; }
}
