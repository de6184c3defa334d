// Stand-in for Minecraft's net.minecraft.world.entity.projectile.AbstractHurtingProjectile: holds only what this mod calls; flies by its acceleration and hits the first living entity it touches.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
	public double f_36813_, f_36814_, f_36815_;

	protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }

	public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, double accelX, double accelY, double accelZ, Level level) {
		this(type, level);
		m_7678_(x, y, z, m_146908_(), 0);
		double length = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
		if (length != 0.0D) {
			this.f_36813_ = accelX / length * 0.1D;
			this.f_36814_ = accelY / length * 0.1D;
			this.f_36815_ = accelZ / length * 0.1D;
		}
	}

	public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double accelX, double accelY, double accelZ, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), accelX, accelY, accelZ, level);
		m_5602_(shooter);
	}

	/** One tick: the first living entity (not the owner) its box touches is hit; otherwise it moves on and speeds up. */
	@Override
	public void m_8119_() {
		m_6075_();
		for (Entity entity : java.util.List.copyOf(f_19853_.getEntities())) {
			if (entity != this && entity != m_37282_() && entity instanceof LivingEntity && entity.m_20191_().m_82381_(m_20191_())) {
				m_6532_(new EntityHitResult(entity));
				return;
			}
		}
		Vec3 motion = m_20184_();
		m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
		m_20256_(motion.m_82520_(f_36813_, f_36814_, f_36815_).m_82490_(0.95D));
	}
}
