/*
 * Builds three custom Forge enchantment categories when the class loads. Each is named and matched
 * with an instanceof test, so subclasses of the checked class also qualify. The enchantment
 * constructors pass these categories: SHIELD for spikes, ARMOR for most others and ITEM for
 * energy.
 */
package geni.witherutils.common.enchant;

import geni.witherutils.common.base.WitherItem;
import geni.witherutils.common.item.withersteel.armor.WitherSteelArmorItem;
import geni.witherutils.common.item.withersteel.shield.WitherShieldItem;

import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class WitherEnchantmentTypes {
    
    /**
     * EnchantmentCategory.create adds a new enum constant, so each name must be unique and these
     * fields must not be created twice.
     */
    public static final EnchantmentCategory SHIELD = EnchantmentCategory.create("witherutils:shield", item -> item instanceof WitherShieldItem);
    public static final EnchantmentCategory ARMOR = EnchantmentCategory.create("witherutils:armor", item -> item instanceof WitherSteelArmorItem);
    public static final EnchantmentCategory ITEM = EnchantmentCategory.create("witherutils:item", item -> item instanceof WitherItem);
    
}
