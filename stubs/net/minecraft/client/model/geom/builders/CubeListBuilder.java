// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeListBuilder: holds only what this mod calls.
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
	private int cubes;

	public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }
	/**
	 * Texture offsets and mirroring are ignored, and boxes are only counted, whereas Minecraft's
	 * builder stores them.
	 */
	public CubeListBuilder m_171514_(int u, int v) { return this; }
	public CubeListBuilder m_171480_() { return this; }
	public CubeListBuilder m_171555_(boolean mirror) { return this; }

	public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
		cubes++;
		return this;
	}

	public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) { return m_171481_(x, y, z, width, height, depth); }

	public int cubeCount() { return cubes; }
}
