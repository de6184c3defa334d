// Stand-in for Minecraft's net.minecraft.world.phys.Vec3: holds only what this mod calls.
package net.minecraft.world.phys;

/**
 * Two vectors with the same coordinates are not equal here, since equals is not overridden, unlike
 * Minecraft's Vec3, which compares the three values.
 */
public class Vec3 implements net.minecraft.core.Position {
	public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
	public final double f_82479_;
	public final double f_82480_;
	public final double f_82481_;

	public Vec3(double x, double y, double z) {
		this.f_82479_ = x;
		this.f_82480_ = y;
		this.f_82481_ = z;
	}

	public Vec3 m_82542_(double x, double y, double z) { return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z); }
	public Vec3 m_82546_(Vec3 v) { return new Vec3(f_82479_ - v.f_82479_, f_82480_ - v.f_82480_, f_82481_ - v.f_82481_); }
	public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }
	public Vec3 m_82549_(Vec3 v) { return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_); }
	public Vec3 m_82490_(double factor) { return m_82542_(factor, factor, factor); }
	@Override public double m_7096_() { return f_82479_; }
	@Override public double m_7098_() { return f_82480_; }
	@Override public double m_7094_() { return f_82481_; }
	public double m_165925_() { return f_82479_ * f_82479_ + f_82481_ * f_82481_; }
	public double m_82553_() { return Math.sqrt(f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_); }

	public Vec3 m_82541_() {
		double length = m_82553_();
		return length < 1.0E-4 ? f_82478_ : new Vec3(f_82479_ / length, f_82480_ / length, f_82481_ / length);
	}
	public double m_82526_(Vec3 v) { return f_82479_ * v.f_82479_ + f_82480_ * v.f_82480_ + f_82481_ * v.f_82481_; }
	public double m_82556_() { return m_82526_(this); }
	public double m_82531_(double x, double y, double z) { return m_82546_(new Vec3(x, y, z)).m_82556_(); }
	public double m_82557_(Vec3 v) { return m_82546_(v).m_82556_(); }
	public static Vec3 m_82528_(net.minecraft.core.Vec3i pos) { return new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()); }

	@Override public String toString() { return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")"; }

	public static Vec3 m_82512_(net.minecraft.core.Vec3i pos) { return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D); }
	public static Vec3 m_82501_(int rgb) { return new Vec3((rgb >> 16 & 255) / 255.0D, (rgb >> 8 & 255) / 255.0D, (rgb & 255) / 255.0D); }
	public double m_82554_(Vec3 v) { return Math.sqrt(m_82557_(v)); }
}
