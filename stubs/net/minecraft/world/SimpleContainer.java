// Stand-in for Minecraft's net.minecraft.world.SimpleContainer: holds only what this mod calls; a fixed list of stacks.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final NonNullList<ItemStack> items;

	public SimpleContainer(int size) { this.items = NonNullList.m_122780_(size, ItemStack.f_41583_); }

	@Override public int m_6643_() { return items.size(); }
	@Override public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
	/**
	 * A slot outside the list throws here; Minecraft returns the empty stack.
	 */
	@Override public ItemStack m_8020_(int slot) { return items.get(slot); }

	@Override
	public ItemStack m_7407_(int slot, int amount) {
		ItemStack stack = items.get(slot);
		if (stack.m_41619_()) return ItemStack.f_41583_;
		ItemStack taken = stack.m_41777_();
		taken.m_41764_(Math.min(amount, stack.m_41613_()));
		stack.m_41774_(taken.m_41613_());
		m_6596_();
		return taken;
	}

	@Override
	public ItemStack m_8016_(int slot) {
		ItemStack stack = items.get(slot);
		items.set(slot, ItemStack.f_41583_);
		return stack;
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		// Counts above the stack limit are kept; Minecraft cuts them to it.
		items.set(slot, stack);
		m_6596_();
	}

	@Override public void m_6596_() {}
	@Override public boolean m_6542_(Player player) { return true; }
	@Override public void m_6211_() { items.replaceAll(s -> ItemStack.f_41583_); }

	public SimpleContainer(ItemStack... stacks) {
		items = NonNullList.m_122780_(stacks.length, ItemStack.f_41583_);
		for (int i = 0; i < stacks.length; i++) items.set(i, stacks[i]);
	}
}
