package geni.witherutils.common.data;

/**
 * A box to draw, in block units.
 */
public class Model3D {

	public float minX, minY, minZ;
	public float maxX, maxY, maxZ;
}
