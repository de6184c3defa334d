/*
 * Boosts damage dealt by a player who has this effect and wears a WitherSteelArmorItem on the
 * head, paying for the boost with the helmet's stored energy. The constructor registers the
 * instance on the Forge event bus. Every LivingDamageEvent whose source's m_7639_() is a Player
 * then reaches attackEvent. There the boosted amount is rolled and charged at 100 energy per
 * point; if the helmet holds too little energy, the damage stays as it was.
 */
package geni.witherutils.common.effect;

import geni.witherutils.common.item.base.EnergyItem;
import geni.witherutils.common.item.withersteel.armor.WitherSteelArmorItem;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SpikePowerEffect extends MobEffect{

	public SpikePowerEffect(MobEffectCategory category, int value) {
		super(category, value);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * An empty list means no item is listed as curing this effect.
	 */
	@Override
	public List<ItemStack> getCurativeItems() {
		return Collections.emptyList();
	}
	
	@SubscribeEvent
	public void attackEvent(LivingDamageEvent event) {
		if (!(event.getSource().m_7639_() instanceof Player)) {
			return;
		}
		ServerPlayer serverplayer = (ServerPlayer)event.getSource().m_7639_();
		Player player = (Player)event.getSource().m_7639_();
		// All of these must hold: the player holds this effect, a WitherSteelArmorItem is in the
		// head slot, there is a target, and the amount is positive; a zero or negative amount is
		// never boosted.
		if (serverplayer.m_21023_(this) && 
				serverplayer.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof WitherSteelArmorItem && 
				event.getEntity() != null && event.getAmount() > 0) {
			Random random = new Random();
			// The amount is truncated and a random whole extra of up to just under the amount is
			// added. For example, 6.0 gives nextFloat in [0, 6), cast to 0..5, plus 6, for a total
			// of 6 to 11; 6.5 gives 6 to 12.
			int doubleDamage = ((int) random.nextFloat(event.getAmount())) + (int)event.getAmount();
			ItemStack stack = player.m_6844_(EquipmentSlot.HEAD); 
			// the boosted hit costs 100 energy per damage point from the helmet
			if(EnergyItem.getStored(stack) >= doubleDamage * 100) {
				event.setAmount(doubleDamage);
				EnergyItem.extract(stack, doubleDamage * 100, false);
			}else {
				// Leaves the amount as it was, so a helmet without enough energy means a normal
				// hit.
				event.setAmount(event.getAmount());
			}
		}
	}
	
}
