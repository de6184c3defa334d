// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlasSprite: holds only what this mod calls (the whole atlas as its UV range).
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
	private final TextureAtlas atlas;

	public TextureAtlasSprite(TextureAtlas atlas) { this.atlas = atlas; }

	public TextureAtlas m_118414_() { return atlas; }

	public float m_118409_() { return 0.0F; }

	public float m_118410_() { return 1.0F; }

	public float m_118411_() { return 0.0F; }

	public float m_118412_() { return 1.0F; }
}
