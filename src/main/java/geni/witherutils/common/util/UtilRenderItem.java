package geni.witherutils.common.util;

import com.mojang.math.Vector3f;

/**
 * Placement of items and fluids drawn inside blocks.
 */
public class UtilRenderItem {

	/**
	 * The centre of the block, shifted so that a box of getSizeScaled is centred.
	 */
	public static Vector3f getCenterScaled() {
		return new Vector3f(0.0F, 0.0F, 0.0F);
	}

	/**
	 * The scale that shrinks a unit box to sit inside the block walls.
	 */
	public static float getSizeScaled() {
		return 0.0F;
	}
}
