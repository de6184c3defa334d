// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource: holds only what this mod calls.
package net.minecraft.world.damagesource;

public class DamageSource {
	public static final DamageSource f_19305_ = new DamageSource("inFire");
	public static final DamageSource f_19306_ = new DamageSource("onFire");
	public static final DamageSource f_19308_ = new DamageSource("lava");
	public static final DamageSource f_19315_ = new DamageSource("fall");

	public final String f_19326_;

	public DamageSource(String msgId) { this.f_19326_ = msgId; }

	private boolean projectile;

	@javax.annotation.Nullable public net.minecraft.world.entity.Entity m_7639_() { return null; }
	@javax.annotation.Nullable public net.minecraft.world.entity.Entity m_7640_() { return m_7639_(); }

	public DamageSource m_19366_() {
		this.projectile = true;
		return this;
	}

	@Override public String toString() { return "DamageSource(" + f_19326_ + ")"; }
}
