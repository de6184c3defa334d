// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile: holds only what this mod calls (owner, hit dispatch).
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public abstract class Projectile extends Entity {
	@Nullable private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

	public void m_5602_(@Nullable Entity owner) { this.owner = owner; }
	@Nullable public Entity m_37282_() { return owner; }

	/** Passes an entity hit on to the entity-hit hook. */
	protected void m_6532_(HitResult result) {
		if (result.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
	}

	protected void m_5790_(EntityHitResult result) {}
}
