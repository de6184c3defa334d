// Stand-in for Minecraft's com.mojang.blaze3d.vertex.BufferUploader: holds only what this mod calls (inert).
package com.mojang.blaze3d.vertex;

public class BufferUploader {
	public static void m_85761_(BufferBuilder builder) {}
}
