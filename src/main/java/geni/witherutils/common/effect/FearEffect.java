/*
 * Defines a status effect that no curative item removes. It triggers its per-tick action only on
 * every twentieth tick of the remaining duration. On each trigger it makes one call on the entity
 * and, on the server side only, spawns one particle at half the entity's height.
 */
package geni.witherutils.common.effect;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class FearEffect extends MobEffect {

    public FearEffect(MobEffectCategory cat, int power) {
        super(cat, power);
    }

    /**
     * An empty list means no item, milk included, clears this effect before it runs out.
     */
    @Override
    public List<ItemStack> getCurativeItems() {
        return Collections.emptyList();
    }

    /**
     * A trigger happens when the remaining duration is positive and divisible by 20, so a 60-tick
     * effect triggers at 60, 40 and 20 and never at 0.
     */
    @Override
    public boolean m_6584_(int duration, int amp) {
        return duration > 0 && duration % 20 == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int pAmplifier) {
        entity.m_21214_();
        int hurtResistantTime = entity.f_19802_;
        entity.f_19802_ = hurtResistantTime;
        // Particles are sent only from a ServerLevel, so the client side does nothing here.
        if (entity.f_19853_ instanceof ServerLevel) {
            ((ServerLevel) entity.f_19853_).m_8767_(ParticleTypes.f_123798_, entity.m_20185_(), entity.m_20227_(0.5), entity.m_20189_(),
                    1, 0.1, 0.0, 0.1, 0.2);
        }
    }

}
