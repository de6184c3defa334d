package geni.witherutils.common.data;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/**
 * A box to draw, in block units, with the sprite for its faces.
 */
public class Model3D {

	public float minX, minY, minZ;
	public float maxX, maxY, maxZ;
	public TextureAtlasSprite texture;

	public void setTexture(TextureAtlasSprite texture) {
		this.texture = texture;
	}
}
