// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper: holds only what this mod calls; enchanting adds one entry whose level grows with the given level.
package net.minecraft.world.item.enchantment;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	/** The level of that enchantment in the stack's "Enchantments" list, 0 when it has none. */
	public static int m_44843_(Enchantment enchantment, ItemStack stack) {
		if (stack.m_41619_() || stack.m_41783_() == null) return 0;
		ListTag list = stack.m_41783_().m_128437_("Enchantments", 10);
		for (int i = 0; i < list.size(); i++)
			if (list.m_128728_(i).m_128461_("id").equals(enchantment.toString())) return list.m_128728_(i).m_128451_("lvl");
		return 0;
	}

	public static ItemStack m_220292_(RandomSource random, ItemStack stack, int level, boolean allowTreasure) { return m_44877_(random, stack, level, allowTreasure); }

	public static ItemStack m_44877_(Random random, ItemStack stack, int level, boolean allowTreasure) {
		if (level <= 0 || stack.m_41619_()) return stack;
		ListTag list = stack.m_41784_().m_128437_("Enchantments", 10);
		CompoundTag entry = new CompoundTag();
		entry.m_128359_("id", "minecraft:unbreaking");
		entry.m_128376_("lvl", (short) Math.min(3, 1 + random.nextInt(1 + level / 10)));
		list.add(entry);
		stack.m_41784_().m_128365_("Enchantments", list);
		return stack;
	}
}
