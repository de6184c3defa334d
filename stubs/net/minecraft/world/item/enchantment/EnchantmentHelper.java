// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper: holds only what this mod calls; enchantments live on the stack.
package net.minecraft.world.item.enchantment;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	public static int m_44843_(Enchantment enchantment, ItemStack stack) { return stack.m_41619_() ? 0 : stack.getEnchantments().getOrDefault(enchantment, 0); }

	public static Map<Enchantment, Integer> m_44831_(ItemStack stack) { return Map.copyOf(stack.getEnchantments()); }

	/** A stack in the enchantment's slots that carries it, or null (the game picks one at random; the stand-in the first). */
	@Nullable
	public static Map.Entry<EquipmentSlot, ItemStack> m_44906_(Enchantment enchantment, LivingEntity entity) {
		return enchantment.m_44684_(entity).entrySet().stream().filter(e -> m_44843_(enchantment, e.getValue()) > 0).findFirst().orElse(null);
	}
}
