// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper: holds only what this mod calls; enchanting adds one entry whose level grows with the given level.
package net.minecraft.world.item.enchantment;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import java.util.LinkedHashMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
	public static ItemStack m_220292_(RandomSource random, ItemStack stack, int level, boolean allowTreasure) { return m_44877_(random, stack, level, allowTreasure); }

	/**
	 * Always appends one unbreaking entry in this stub, unlike Minecraft, which chooses
	 * enchantments by the item's enchantability and turns a book into an enchanted book.
	 */
	public static ItemStack m_44877_(Random random, ItemStack stack, int level, boolean allowTreasure) {
		if (level <= 0 || stack.m_41619_()) return stack;
		ListTag list = stack.m_41784_().m_128437_("Enchantments", 10);
		CompoundTag entry = new CompoundTag();
		entry.m_128359_("id", "minecraft:unbreaking");
		// For level 30, nextInt(4) plus 1 gives 1 to 4, capped at 3.
		entry.m_128376_("lvl", (short) Math.min(3, 1 + random.nextInt(1 + level / 10)));
		list.add(entry);
		stack.m_41784_().m_128365_("Enchantments", list);
		return stack;
	}
	public static int m_44843_(Enchantment enchantment, ItemStack stack) { return stack.m_41619_() ? 0 : m_44831_(stack).getOrDefault(enchantment, 0); }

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

	/** A stack in the enchantment's slots that carries it, or null (the game picks one at random; the stand-in the first). */
	@Nullable
	public static Map.Entry<EquipmentSlot, ItemStack> m_44906_(Enchantment enchantment, LivingEntity entity) {
		return enchantment.m_44684_(entity).entrySet().stream().filter(e -> m_44843_(enchantment, e.getValue()) > 0).findFirst().orElse(null);
	}
	static {
		Enchantments.f_44984_.getClass();
	}

	private static String key(ItemStack stack) { return stack.m_41720_() == Items.f_42690_ ? "StoredEnchantments" : "Enchantments"; }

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
