// Stand-in for Minecraft's net.minecraft.client.resources.model.Material: a texture in an atlas.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public class Material {
	private final ResourceLocation atlas;
	private final ResourceLocation texture;

	public Material(ResourceLocation atlas, ResourceLocation texture) {
		this.atlas = atlas;
		this.texture = texture;
	}

	/**
	 * Fresh sprite per call, not Minecraft's loaded atlas sprite.
	 */
	public TextureAtlasSprite m_119204_() { return new TextureAtlas(atlas).m_118316_(texture); }
}
