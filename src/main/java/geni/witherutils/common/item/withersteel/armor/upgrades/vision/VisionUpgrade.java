/*
 * Handles the helmet's night vision upgrade in two parts: an anvil event handler that adds the
 * NIGHT_VISION enchantment, and a per-call routine that turns that enchantment into a potion
 * effect paid for with stored energy. The anvil step accepts only a STEELARMOR_HELMET that already
 * has ENERGY_ARMOR and lacks NIGHT_VISION. onPlayerTick then grants the effect only while the
 * helmet's charge exceeds the configured VISION_ENERGY_COST and the
 * WitherKeyStrokeHandler.visionOn flag is set, and removes it otherwise.
 */
package geni.witherutils.common.item.withersteel.armor.upgrades.vision;

import geni.witherutils.common.item.withersteel.armor.WitherSteelArmorItem;
import geni.witherutils.common.util.UtilEnergy;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.event.WitherKeyStrokeHandler;
import geni.witherutils.registry.EnchantRegistry;
import geni.witherutils.registry.ItemRegistry;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VisionUpgrade {
   
    @SubscribeEvent
	public static void handleVisionEnchantment(AnvilUpdateEvent event) {
		ItemStack leftItem = event.getLeft();
		ItemStack rightItem = event.getRight();
		
		// The ENERGY_ARMOR requirement keeps the upgrade off helmets that cannot pay the energy
		// cost later; NIGHT_VISION at level 0 prevents applying it twice.
		if (leftItem.m_41720_() == ItemRegistry.STEELARMOR_HELMET.get()
				&& EnchantmentHelper.m_44843_(EnchantRegistry.NIGHT_VISION.get(), event.getLeft()) <= 0
					&& EnchantmentHelper.m_44843_(EnchantRegistry.ENERGY_ARMOR.get(), event.getLeft()) > 0) {
			
			// The enchantment goes on a copy, so the left anvil slot is not changed until the
			// player takes the output.
			ItemStack stack = leftItem.m_41777_();			
			// Only the right-slot item returned by Item.m_41445_(902) produces an output, costing
			// 4 levels and one of that item.
			if(rightItem.m_41720_().equals(Item.m_41445_(902))) {
				stack.m_41663_(EnchantRegistry.NIGHT_VISION.get(), 1);
				event.setCost(4);
				event.setOutput(stack);
				event.setMaterialCost(1);
			}
		}
	}
    
    public static void onPlayerTick(ItemStack stack, Level level, WitherSteelArmorItem item, Player player) {
    	 
    	 // Only helmets with the night vision enchantment
         if (EnchantmentHelper.m_44843_(EnchantRegistry.NIGHT_VISION.get(), stack) <= 0) {
        	 return;
         }
      
         // Energy is spent only while the effect is granted, and the charge must be strictly more
         // than one cost before any is taken.
         if (item.hasChargeMoreThen(stack, ConfigHandler.COMMON.VISION_ENERGY_COST.get()) && WitherKeyStrokeHandler.visionOn) { // Apply Effect & use Energy
        	 // The effect lasts 400 ticks, so it stays on between calls and stops on its own if
        	 // the calls stop.
        	 player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 400, -1)); // nightVision
        	 UtilEnergy.extractEnergy(stack, ConfigHandler.COMMON.VISION_ENERGY_COST.get(), false);
         } else {
        	 // Running low on charge or turning the toggle off removes the f_19611_ effect,
        	 // whatever its source.
        	 player.m_21195_(MobEffects.f_19611_);
         }
    }
}
