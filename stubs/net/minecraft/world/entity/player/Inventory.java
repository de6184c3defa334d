// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: holds only what this mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final Player f_35978_;

	public Inventory(Player player) { this.f_35978_ = player; }

	public ItemStack m_36052_(int slot) { return f_35975_.get(slot); }
}
