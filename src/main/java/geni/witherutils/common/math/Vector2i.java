package geni.witherutils.common.math;

/**
 * A pair of ints, such as a screen's background size.
 */
public class Vector2i {

	public final int x;
	public final int y;

	public Vector2i(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int x() {
		return x;
	}

	public int y() {
		return y;
	}
}
