/*
 * Registers an uncommon enchantment in the ITEM category, which accepts any WitherItem subclass.
 * It applies in both hands and all four armor slots. It does nothing when the user is attacked,
 * and m_6586_ returns 3.
 */
package geni.witherutils.common.enchant;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;

public class EnergyEnchantment extends WitherEquipEnchantment{

    /**
     * The slot list covers both hands as well as the armor slots, unlike the armor-only
     * enchantments.
     */
    public EnergyEnchantment() {
        super(Enchantment.Rarity.UNCOMMON, WitherEnchantmentTypes.ITEM, new EquipmentSlot[] {EquipmentSlot.OFFHAND, 
                EquipmentSlot.MAINHAND, EquipmentSlot.CHEST, EquipmentSlot.FEET, EquipmentSlot.HEAD, EquipmentSlot.LEGS}, Type.ITEM);
    }

    @Override
    public void onUserAttacked(LivingEntity user, Entity attacker, float amount, int chance) {}
    
    @Override
    public int m_6586_() {
        return 3;
    }
}
