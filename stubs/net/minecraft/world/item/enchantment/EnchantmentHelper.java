// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper: enchantments kept in the stack's tag by registry id ("StoredEnchantments" on an enchanted book, "Enchantments" otherwise).
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
	static {
		Enchantments.f_44984_.getClass();
	}

	private static String key(ItemStack stack) { return stack.m_41720_() == Items.f_42690_ ? "StoredEnchantments" : "Enchantments"; }

	public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
		Map<Enchantment, Integer> map = new LinkedHashMap<>();
		if (stack.m_41783_() == null) return map;
		ListTag list = stack.m_41783_().m_128437_(key(stack), 10);
		for (int i = 0; i < list.size(); i++) {
			CompoundTag entry = list.m_128728_(i);
			Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(entry.m_128461_("id")));
			if (enchantment != null) map.put(enchantment, entry.m_128451_("lvl"));
		}
		return map;
	}

	public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
		ListTag list = new ListTag();
		enchantments.forEach((enchantment, level) -> {
			CompoundTag entry = new CompoundTag();
			entry.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
			entry.m_128405_("lvl", level);
			list.add(entry);
		});
		if (list.isEmpty()) {
			if (stack.m_41783_() != null) stack.m_41783_().m_128473_(key(stack));
		} else {
			stack.m_41784_().m_128365_(key(stack), list);
		}
	}
}
