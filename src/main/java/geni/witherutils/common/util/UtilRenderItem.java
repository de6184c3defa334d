package geni.witherutils.common.util;

import com.mojang.math.Vector3f;

/**
 * Offsets for items drawn inside blocks: callers add half a block to the centre and one to the
 * size, so both stay near zero.
 */
public class UtilRenderItem {

	public static Vector3f getCenterScaled() {
		return new Vector3f(0.0F, 0.0F, 0.0F);
	}

	public static float getSizeScaled() {
		return 0.0F;
	}
}
