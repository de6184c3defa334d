package geni.witherutils.common.helper;

import net.minecraft.world.phys.Vec3;

/**
 * Vector helpers for effects placed around an entity.
 */
public class VecHelper {

	/**
	 * Turns an offset given in the entity's frame into world space: by roll about Z, pitch about X,
	 * then yaw about Y, all in degrees as entities store them (yaw 0 faces south).
	 */
	public static Vec3 rotate(Vec3 vec, double yaw, double pitch, double roll) {
		double x = vec.f_82479_, y = vec.f_82480_, z = vec.f_82481_;
		double r = Math.toRadians(roll), p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
		double x1 = x * Math.cos(r) - y * Math.sin(r);
		double y1 = x * Math.sin(r) + y * Math.cos(r);
		double y2 = y1 * Math.cos(p) - z * Math.sin(p);
		double z2 = y1 * Math.sin(p) + z * Math.cos(p);
		double x3 = x1 * Math.cos(w) + z2 * Math.sin(w);
		double z3 = -x1 * Math.sin(w) + z2 * Math.cos(w);
		return new Vec3(x3, y2, z3);
	}
}
