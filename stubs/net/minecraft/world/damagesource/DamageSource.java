// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource: holds only what this mod calls.
package net.minecraft.world.damagesource;

public class DamageSource {
	public static final DamageSource f_19305_ = new DamageSource("inFire");
	public static final DamageSource f_19306_ = new DamageSource("onFire");
	public static final DamageSource f_19309_ = new DamageSource("lava");
	public static final DamageSource f_19315_ = new DamageSource("fall");

	public final String f_19326_;
	private net.minecraft.world.entity.Entity entity;

	/** A player's melee hit. */
	public static DamageSource m_19344_(net.minecraft.world.entity.player.Player player) { return withEntity("player", player); }

	/** A mob's melee hit. */
	public static DamageSource m_19370_(net.minecraft.world.entity.LivingEntity mob) { return withEntity("mob", mob); }

	/**
	 * Player and mob hits come out as plain DamageSource here, failing an instanceof
	 * EntityDamageSource test; Minecraft builds them as EntityDamageSource.
	 */
	private static DamageSource withEntity(String msgId, net.minecraft.world.entity.Entity entity) {
		DamageSource source = new DamageSource(msgId);
		source.entity = entity;
		return source;
	}

	/** The entity that caused the damage, or null. */
	public net.minecraft.world.entity.Entity m_7639_() { return entity; }

	public DamageSource(String msgId) { this.f_19326_ = msgId; }

	private boolean projectile;
	@javax.annotation.Nullable public net.minecraft.world.entity.Entity m_7640_() { return m_7639_(); }

	public DamageSource m_19366_() {
		this.projectile = true;
		return this;
	}

	@Override public String toString() { return "DamageSource(" + f_19326_ + ")"; }
	public static final DamageSource f_19308_ = new DamageSource("lava");
}
