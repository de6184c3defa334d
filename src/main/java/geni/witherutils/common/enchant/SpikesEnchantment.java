/*
 * Registers a shield enchantment that may strike back when its user is attacked. The attack hook
 * looks up the stack carrying SPIKES and acts only if it is the very instance m_21211_ returns.
 * Then shouldHit rolls against the level and getDamage picks the damage dealt to the attacker. On
 * both a hit and a miss, m_41622_ is called on that stack unless m_41793_ is true.
 */
package geni.witherutils.common.enchant;

import geni.witherutils.registry.EnchantRegistry;

import java.util.Random;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class SpikesEnchantment extends WitherEquipEnchantment {

    public SpikesEnchantment() {
       super(Enchantment.Rarity.UNCOMMON, WitherEnchantmentTypes.SHIELD, new EquipmentSlot[] {EquipmentSlot.OFFHAND, 
               EquipmentSlot.MAINHAND, EquipmentSlot.CHEST, EquipmentSlot.FEET, EquipmentSlot.HEAD, EquipmentSlot.LEGS}, Type.SHIELD);       
    }
     
    @Override
    public int m_6586_() {
        return 3;
    }
    
    @Override
    public void onUserAttacked(LivingEntity user, Entity attacker, float amount, int chance) {
        // A new Random is made on each call rather than shared.
        final Random random = new Random();
        final ItemStack itemstack = EnchantmentHelper.m_44906_(EnchantRegistry.SPIKES.get(), user).getValue();        
        final ItemStack stack = user.m_21211_();
        // This is an identity check, not an item-equality check: it passes only when the SPIKES
        // stack and the stack from m_21211_ are the same object.
        if (!stack.m_41619_() && stack == itemstack) {
            // The chance parameter is used as the level in both the roll and the damage
            // calculation.
            if(shouldHit( chance, random)) {                                
                float spikeDamage = getDamage(chance, random);
                if (attacker != null) {
                    attacker.m_6469_(DamageSource.m_19370_(user), spikeDamage);
                }
                // A hit passes 9 to m_41622_ and a miss passes 3, both only when m_41793_ is
                // false.
                if (!itemstack.m_41793_()) {
                    itemstack.m_41622_(9, user, (livingEntity) -> {
                        LivingEntity.m_147233_(livingEntity.m_21205_());
                    });
                }
            } else if (!itemstack.m_41793_())  {
                  itemstack.m_41622_(3, user, (livingEntity) -> {
                      LivingEntity.m_147233_(livingEntity.m_21205_());
                  });
              }
            
        }
        
    }
    
    /**
     * The hit probability is 0.2 times the level: level 1 gives 20%, level 3 gives 60%, and level
     * 5 or more always hits. Zero or negative levels never hit.
     */
    public static boolean shouldHit(int level, Random rnd) {
        if(level <= 0) {
            return false;
        }
        return rnd.nextFloat() < 0.2F * level;
    }
      
    /**
     * Level 1 always deals 2. Level 3 deals 2 plus nextInt(2), so 2 or 3. Since this is only
     * called after shouldHit has passed, the level is at least 1 and nextInt never gets a negative
     * bound.
     */
    public static int getDamage(int level, Random rnd) {
        return level == 1 ? 2 : 2 + rnd.nextInt(level - 1);        
    }
}
