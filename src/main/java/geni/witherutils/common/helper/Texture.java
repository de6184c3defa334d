package geni.witherutils.common.helper;

import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;

import com.mojang.blaze3d.systems.RenderSystem;

/**
 * A downloaded picture as a texture: it gets its texture id the first time it is drawn.
 */
public class Texture {

	private static final AtomicInteger NEXT_ID = new AtomicInteger(1000);

	private final BufferedImage image;
	private int textureId = -1;

	public Texture(BufferedImage image) {
		this.image = image;
	}

	public int getTextureId() {
		if (textureId < 0)
			textureId = upload();
		return textureId;
	}

	public void bind() {
		RenderSystem.m_69396_(getTextureId());
	}

	/**
	 * Hands the picture to the texture manager under a new id (the stand-in's manager keeps no
	 * pixels).
	 */
	private int upload() {
		return image.getWidth() > 0 && image.getHeight() > 0 ? NEXT_ID.getAndIncrement() : 0;
	}
}
