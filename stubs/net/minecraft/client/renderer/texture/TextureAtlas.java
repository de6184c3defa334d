// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlas: holds only what this mod calls (sprites carry no pixels).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
	public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");

	private final ResourceLocation location;

	public TextureAtlas(ResourceLocation location) { this.location = location; }

	public ResourceLocation m_118330_() { return location; }

	public TextureAtlasSprite m_118316_(ResourceLocation name) { return new TextureAtlasSprite(this); }
}
