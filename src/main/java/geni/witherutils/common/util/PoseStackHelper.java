/*
 * Rotates a pose stack about an arbitrary pivot rather than its current origin: it moves to the
 * pivot, applies the rotation, and moves back, so the pivot itself stays in place.
 */
package geni.witherutils.common.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

public class PoseStackHelper {

	public static void rotateAroundPivot(PoseStack poseStack, Vector3f pivot, Vector3f axis, float angle, boolean degrees) {
		poseStack.m_85837_(pivot.m_122239_(), pivot.m_122260_(), pivot.m_122269_()); // Translate to pivot
		poseStack.m_85845_(new Quaternion(axis, angle, degrees)); // Apply rotation
		poseStack.m_85837_(-pivot.m_122239_(), -pivot.m_122260_(), -pivot.m_122269_()); // Translate back
	}
}
