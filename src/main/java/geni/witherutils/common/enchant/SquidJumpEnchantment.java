/*
 * Registers an uncommon enchantment in the ARMOR category for the four armor slots. Its attack
 * hook is empty, and m_6586_ returns 1.
 */
package geni.witherutils.common.enchant;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;

public class SquidJumpEnchantment extends WitherEquipEnchantment {

    public SquidJumpEnchantment() {
        // The category decides which items accept the enchantment, and the slot array lists where
        // an equipped stack counts.
        super(Enchantment.Rarity.UNCOMMON, WitherEnchantmentTypes.ARMOR, new EquipmentSlot[] {EquipmentSlot.CHEST, EquipmentSlot.FEET, EquipmentSlot.HEAD, EquipmentSlot.LEGS}, Type.ARMOR);
    }

    @Override
    public void onUserAttacked(LivingEntity user, Entity attacker, float amount, int chance) {}

    @Override
    public int m_6586_() {
        return 1;
    }
}
