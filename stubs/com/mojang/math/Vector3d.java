// Stand-in for Mojang's com.mojang.math.Vector3d: holds only what this mod calls.
package com.mojang.math;

public class Vector3d {
	public double f_86214_, f_86215_, f_86216_;

	public Vector3d(double x, double y, double z) {
		this.f_86214_ = x;
		this.f_86215_ = y;
		this.f_86216_ = z;
	}
}
