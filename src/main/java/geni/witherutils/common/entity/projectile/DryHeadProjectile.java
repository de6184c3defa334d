/*
 * Defines a hurting projectile. When it strikes an entity, it adds two effects lasting 100 ticks
 * to a living target and then deals baseDamage through a named indirect damage source. Any hit at
 * all ends with m_146870_. Hit handling runs after the superclass handler, and only where
 * f_19853_.f_46443_ is false. The static fields are shared by every instance, and the nested
 * source class builds the damage source from the shooter, or from the projectile itself when there
 * is no shooter.
 */
package geni.witherutils.common.entity.projectile;

import geni.witherutils.registry.EntityRegistry;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class DryHeadProjectile extends AbstractHurtingProjectile {

    /**
     * Static and mutable, so one value serves every projectile at once; it is the amount passed
     * with each entity hit, and it is 0 unless something changes it.
     */
    public static float baseDamage = 0;
    public static int knockbackStrength = 2;
    public static int effectAmplifier = 0;
    public static int effectDuration = 100;

    public DryHeadProjectile(EntityType<? extends DryHeadProjectile> type, Level worldIn) {
        super((EntityType<? extends AbstractHurtingProjectile>) (EntityType<?>) type, worldIn);
    }

    /**
     * Both factories take the type from EntityRegistry.DRYHEADPROJECTILE. This one starts from
     * coordinates with acceleration, and the next starts from a shooter with power components.
     */
    public DryHeadProjectile(double x, double y, double z, double accelX, double accelY, double accelZ, Level worldIn) {
        super(EntityRegistry.DRYHEADPROJECTILE.get(), x, y, z, accelX, accelY, accelZ, worldIn);
    }

    public DryHeadProjectile(LivingEntity shooter, double xPower, double yPower, double zPower, Level worldIn) {
        super(EntityRegistry.DRYHEADPROJECTILE.get(), shooter, xPower, yPower, zPower, worldIn);
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public float m_6073_() {
        return 1.0F;
    }

    @Override
    protected void m_5790_(EntityHitResult hitentity) {
        super.m_5790_(hitentity);
        if (!this.f_19853_.f_46443_) {
            Entity target = hitentity.m_82443_();
            // The effects need a LivingEntity for which m_20147_ is false, but the damage call
            // below runs for any entity hit, living or not.
            if (!target.m_20147_() && target instanceof LivingEntity toEffect) {
                toEffect.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100));
                toEffect.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100));

            }
            // causeDamage records the shooter as the second entity of the source.
            target.m_6469_(BasalzDamageSource.causeDamage(this, m_37282_()), baseDamage);
        }
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        if (!this.f_19853_.f_46443_) {
            // Runs for every hit result, block or entity alike, but only where f_46443_ is false.
            this.m_146870_();
        }
    }

    protected static class BasalzDamageSource extends EntityDamageSource {

        public BasalzDamageSource(Entity source) {
            super("dryhead", source);
        }

        public static DamageSource causeDamage(DryHeadProjectile entityProj, Entity entitySource) {
            // A null shooter is replaced by the projectile, so the source names an entity in both
            // slots. m_19366_ is then applied to the new source before it is returned.
            return new IndirectEntityDamageSource("dryhead", entityProj, entitySource == null ? entityProj : entitySource).m_19366_();
        }
    }

}
