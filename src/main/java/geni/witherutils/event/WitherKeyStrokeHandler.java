/*
 * Reacts to four client hotkeys once per client tick and flips feature flags kept in public static
 * booleans. Each toggle checks that the matching armor slot holds the mod's steel armor piece and
 * that the piece carries the matching enchantment. If both hold, it flips the flag, plays a sound
 * and shows a status line built from text components. With the armor but without the enchantment
 * it shows a "not found" line and leaves the flag alone; without the armor nothing happens. The
 * key mappings polled here are the instances KeyMappingRegistry registers.
 */
package geni.witherutils.event;

import java.util.Map;

import geni.witherutils.common.util.UtilSound;
import geni.witherutils.registry.EnchantRegistry;
import geni.witherutils.registry.ItemRegistry;
import geni.witherutils.registry.KeyMappingRegistry;
import geni.witherutils.registry.SoundRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "witherutils")
public class WitherKeyStrokeHandler {

	private static final Minecraft MINECRAFT = Minecraft.m_91087_();

	/**
	 * All flags start true, so the first successful press of a feature's key switches it to
	 * disabled.
	 */
	public static boolean visionOn = true;
	public static boolean speedOn = true;
	public static boolean jumpDoubleOn = true;
	public static boolean beltOn = true;
	public static boolean spikeOn = true;
	public static boolean jumpHighOn = true;
	public static boolean isSquidActive = true;
 
	@SubscribeEvent
	public static void clientTick(TickEvent.ClientTickEvent event) {
		// Forge fires ClientTickEvent in both START and END phases, so this check keeps the keys
		// from being handled twice per tick.
		if (event.phase != TickEvent.Phase.END) {
			return;
		}

		// Each key is checked independently, so several toggles can run within the same tick.
		if (KeyMappingRegistry.VISION.m_90859_()) { toggleNightVision(); }
		if (KeyMappingRegistry.SPEED.m_90859_()) { toggleMovementSpeed(); }
		if (KeyMappingRegistry.JUMPDBL.m_90859_()) { toggleDoubleJump(); }
		if (KeyMappingRegistry.BELT.m_90859_()) { toggleBeltBar(); }
	}
	
    private static void toggleNightVision() {
		LocalPlayer clientPlayer = MINECRAFT.f_91074_;
		// HEAD
		if (clientPlayer.m_6844_(EquipmentSlot.HEAD).m_41720_() == ItemRegistry.STEELARMOR_HELMET.get()) {
			// Only whether the enchantment is present matters below; its level is never read.
			Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(clientPlayer.m_6844_(EquipmentSlot.HEAD));
			if(enchants.containsKey(EnchantRegistry.NIGHT_VISION.get())) {
				// Example: with visionOn true, the VISIONOFF sound plays at volume 0.5, visionOn
				// becomes false and the line reads "Night Vision: disabled".
				if (visionOn) {
					UtilSound.playSound(clientPlayer, SoundRegistry.VISIONOFF.get(), 0.5F);
					visionOn = false;
				}
				else {
					UtilSound.playSound(clientPlayer, SoundRegistry.VISIONON.get(), 0.15F);
					visionOn = true;
				}
				// Built after the flip, so the line reports the new state, not the old one.
				MutableComponent message = 
						Component.m_237115_("Night Vision:").m_130940_(ChatFormatting.WHITE).m_7220_(Component.m_237115_(visionOn ? " enabled" : " disabled").m_130940_(ChatFormatting.GRAY));
				clientPlayer.m_5661_(message, true);				
			}
			else {
				clientPlayer.m_5661_(Component.m_237115_("Night Vision Upgrade not found.").m_130940_(ChatFormatting.WHITE), true);
				return;
			}
		}
    }
   
    private static void toggleMovementSpeed() {
		LocalPlayer clientPlayer = MINECRAFT.f_91074_;
		// Same pattern as night vision, but for the legs slot, the steel leggings and the
		// SPRINTING enchantment, driving speedOn.
		if (clientPlayer.m_6844_(EquipmentSlot.LEGS).m_41720_() == ItemRegistry.STEELARMOR_LEGGINGS.get()) {
			Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(clientPlayer.m_6844_(EquipmentSlot.LEGS));
			if(enchants.containsKey(EnchantRegistry.SPRINTING.get())) {
				if (speedOn) {
					UtilSound.playSound(clientPlayer, SoundRegistry.VISIONOFF.get(), 1F);
					speedOn = false;
				}
				else {
					UtilSound.playSound(clientPlayer, SoundRegistry.VISIONOFF.get(), 1F);
					speedOn = true;
				}
				MutableComponent message = 
						Component.m_237115_("Sprinting:").m_130940_(ChatFormatting.WHITE).m_7220_(Component.m_237115_(speedOn ? " enabled" : " disabled").m_130940_(ChatFormatting.GRAY));
				clientPlayer.m_5661_(message, true);				
			}
			else {
				clientPlayer.m_5661_(Component.m_237115_("Sprinting Upgrade not found.").m_130940_(ChatFormatting.WHITE), true);
				return;
			}
		}
    }
   
    private static void toggleDoubleJump() {
		LocalPlayer clientPlayer = MINECRAFT.f_91074_;
		// Same pattern for the feet slot, the steel boots and the JUMPING enchantment, driving
		// jumpDoubleOn; the sound plays at volume 0.5 in both branches.
		if (clientPlayer.m_6844_(EquipmentSlot.FEET).m_41720_() == ItemRegistry.STEELARMOR_BOOTS.get()) {
			Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(clientPlayer.m_6844_(EquipmentSlot.FEET));
			if(enchants.containsKey(EnchantRegistry.JUMPING.get())) {
				if (jumpDoubleOn) {
					UtilSound.playSound(clientPlayer, SoundRegistry.VISIONOFF.get(), 0.5F);
					jumpDoubleOn = false;
				}
				else {
					UtilSound.playSound(clientPlayer, SoundRegistry.VISIONOFF.get(), 0.5F);
					jumpDoubleOn = true;
				}
				MutableComponent message = 
						Component.m_237115_("Jumping:").m_130940_(ChatFormatting.WHITE).m_7220_(Component.m_237115_(jumpDoubleOn ? " enabled" : " disabled").m_130940_(ChatFormatting.GRAY));
				clientPlayer.m_5661_(message, true);				
			}
			else {
				clientPlayer.m_5661_(Component.m_237115_("Jumping Upgrade not found.").m_130940_(ChatFormatting.WHITE), true);
				return;
			}
		}
    }

    private static void toggleBeltBar() {
    	
    }
}
