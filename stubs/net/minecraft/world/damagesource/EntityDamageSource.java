// Stand-in for Minecraft's net.minecraft.world.damagesource.EntityDamageSource: holds only what this mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class EntityDamageSource extends DamageSource {
	@Nullable protected final Entity f_19391_;

	public EntityDamageSource(String msgId, @Nullable Entity entity) {
		super(msgId);
		this.f_19391_ = entity;
	}

	@Override @Nullable public Entity m_7639_() { return f_19391_; }
}
