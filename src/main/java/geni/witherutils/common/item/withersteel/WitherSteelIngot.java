/*
 * An item that, each time m_6883_ is called on it, first passes the call to WitherItem and then
 * puts a short mob effect on the entity if that entity is living.
 */
package geni.witherutils.common.item.withersteel;

import geni.witherutils.common.base.WitherItem;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WitherSteelIngot extends WitherItem
{

    public WitherSteelIngot(Item.Properties props)
    {
        super(props);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected)
    {
        super.m_6883_(stack, level, entity, slot, selected);
        if (entity instanceof LivingEntity livingEntity)
        {
            // The effect lasts 25 ticks at amplifier 5, with all three display flags false.
            // Because it is applied again on every call, it keeps being renewed for as long as the
            // calls continue.
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 25, 5, false, false, false));
        }
    }
}
