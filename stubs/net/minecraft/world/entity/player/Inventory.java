// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: holds only what this mod calls (main slots with the hotbar first, armour feet first, off hand; the tick).
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	public final Player f_35978_;
	public int f_35977_;

	public Inventory(Player player) { this.f_35978_ = player; }

	public ItemStack m_36052_(int slot) { return f_35975_.get(slot); }

	public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

	/** Each stack's inventory tick (selected for the held hotbar slot), then Forge's armour tick of the worn pieces. */
	public void m_36068_() {
		for (NonNullList<ItemStack> compartment : java.util.List.of(f_35974_, f_35975_, f_35976_))
			for (int i = 0; i < compartment.size(); i++)
				compartment.get(i).m_41666_(f_35978_.f_19853_, f_35978_, i, compartment == f_35974_ && i == f_35977_);
		for (ItemStack piece : f_35975_)
			if (!piece.m_41619_()) piece.onArmorTick(f_35978_.f_19853_, f_35978_);
	}
}
