// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource: holds only what this mod calls.
package net.minecraft.world.damagesource;

public class DamageSource {
	public static final DamageSource f_19305_ = new DamageSource("inFire");
	public static final DamageSource f_19306_ = new DamageSource("onFire");
	public static final DamageSource f_19315_ = new DamageSource("fall");

	public final String f_19326_;

	public DamageSource(String msgId) { this.f_19326_ = msgId; }

	@Override public String toString() { return "DamageSource(" + f_19326_ + ")"; }
}
