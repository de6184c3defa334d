package geni.witherutils.common.helper;

import java.awt.image.BufferedImage;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * A downloaded picture as a texture: it gets its texture id the first time it is drawn.
 */
public class Texture {

	private final BufferedImage image;
	private ResourceLocation location;
	private int textureId = -1;

	public Texture(BufferedImage image) {
		this.image = image;
	}

	public int getTextureId() {
		if (textureId < 0)
			textureId = upload();
		return textureId;
	}

	/**
	 * The name the picture is registered under with the texture manager, null until it is drawn.
	 */
	public ResourceLocation getLocation() {
		return location;
	}

	public void bind() {
		RenderSystem.m_69396_(getTextureId());
	}

	/**
	 * Copies the picture into a dynamic texture and registers it with the client's texture manager.
	 */
	private int upload() {
		NativeImage pixels = new NativeImage(image.getWidth(), image.getHeight(), true);
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++) {
				// ARGB to the ABGR order of the texture.
				int argb = image.getRGB(x, y);
				pixels.m_84988_(x, y, argb & 0xFF00FF00 | argb >> 16 & 0xFF | (argb & 0xFF) << 16);
			}
		DynamicTexture texture = new DynamicTexture(pixels);
		location = Minecraft.m_91087_().m_91097_().m_118490_("witherutils_picture", texture);
		return texture.m_117963_();
	}
}
