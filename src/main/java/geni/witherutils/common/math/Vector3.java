package geni.witherutils.common.math;

/**
 * A point or offset in block space.
 */
public class Vector3 {

	/** The middle of a block. */
	public static final Vector3 CENTER = new Vector3(0.5D, 0.5D, 0.5D);

	public double x;
	public double y;
	public double z;

	public Vector3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
