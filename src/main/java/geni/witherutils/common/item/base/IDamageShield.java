package geni.witherutils.common.item.base;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

/**
 * A shield that pays for a blocked hit itself, called from the attack event while it is raised.
 */
public interface IDamageShield {

	void damageShield(ItemStack shieldStack, Player player, DamageSource source, float damage, LivingAttackEvent event);
}
