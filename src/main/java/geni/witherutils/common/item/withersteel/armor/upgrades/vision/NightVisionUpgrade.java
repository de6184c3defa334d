/*
 * Each call either applies effect f_19611_ for 400 ticks and draws VISION_ENERGY_COST from the
 * stack, or removes that effect. The first branch runs only when the stack holds more than that
 * cost and visionOn is set, so switching visionOn off or running low clears the effect on the next
 * call.
 */
package geni.witherutils.common.item.withersteel.armor.upgrades.vision;

import geni.witherutils.common.item.withersteel.armor.WitherSteelArmorItem;
import geni.witherutils.common.util.UtilEnergy;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.event.WitherKeyStrokeHandler;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class NightVisionUpgrade {

	public static void onPlayerTick(ItemStack itemStack, WitherSteelArmorItem armor, Player player) {
		if (armor.hasChargeMoreThen(itemStack, ConfigHandler.COMMON.VISION_ENERGY_COST.get()) && WitherKeyStrokeHandler.visionOn) {
			player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 400, -1));
			// Consume
			UtilEnergy.extractEnergy(itemStack, ConfigHandler.COMMON.VISION_ENERGY_COST.get(), false);
		} else {
			player.m_21195_(MobEffects.f_19611_);
		}
	}

}
