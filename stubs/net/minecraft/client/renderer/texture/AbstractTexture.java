// Stand-in for Minecraft's net.minecraft.client.renderer.texture.AbstractTexture: holds only what this mod calls; its id is taken from a counter on first use, as the game takes one from OpenGL.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture {
	private static int nextId = 1;
	private int id = -1;

	public int m_117963_() {
		if (id == -1) id = nextId++;
		return id;
	}
}
