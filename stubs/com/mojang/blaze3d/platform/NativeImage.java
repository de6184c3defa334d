// Stand-in for Minecraft's com.mojang.blaze3d.platform.NativeImage: holds only what this mod calls; its pixels, each as ABGR, in plain memory.
package com.mojang.blaze3d.platform;

public class NativeImage {
	private final int width;
	private final int[] pixels;

	public NativeImage(int width, int height, boolean useCalloc) {
		this.width = width;
		this.pixels = new int[width * height];
	}

	public int m_84985_(int x, int y) { return pixels[y * width + x]; }

	public void m_84988_(int x, int y, int abgr) { pixels[y * width + x] = abgr; }
}
