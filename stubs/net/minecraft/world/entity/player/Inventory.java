// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: the 36 main slots (hotbar 0-8), 4 armour slots and the offhand, as one Container.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
	public final Player f_35978_;
	public int f_35977_;

	public Inventory(Player player) { this.f_35978_ = player; }

	public ItemStack m_36052_(int slot) { return f_35975_.get(slot); }
	public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

	/** Adds to stacks of the same item first, then to the first empty main slot; what does not fit stays in the stack. */
	public boolean m_36054_(ItemStack stack) {
		// This merges in main-slot order only; the game's add first tops up the held slot and the
		// offhand, and puts a damaged item straight into a free slot.
		for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
			ItemStack there = f_35974_.get(i);
			if (!there.m_41619_() && ItemStack.m_150942_(there, stack) && there.m_41613_() < there.m_41741_()) {
				int moved = Math.min(stack.m_41613_(), there.m_41741_() - there.m_41613_());
				there.m_41769_(moved);
				stack.m_41774_(moved);
			}
		}
		for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
			if (f_35974_.get(i).m_41619_()) {
				f_35974_.set(i, stack.m_41777_());
				stack.m_41764_(0);
			}
		}
		return stack.m_41619_();
	}

	@Override public int m_6643_() { return 41; }
	@Override public boolean m_7983_() { return compartments.stream().allMatch(c -> c.stream().allMatch(ItemStack::m_41619_)); }

	private NonNullList<ItemStack> compartment(int slot) { return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_; }
	private int local(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

	@Override public ItemStack m_8020_(int slot) { return compartment(slot).get(local(slot)); }

	@Override
	public ItemStack m_7407_(int slot, int amount) {
		ItemStack there = m_8020_(slot);
		if (there.m_41619_() || amount <= 0) return ItemStack.f_41583_;
		ItemStack part = there.m_41777_();
		part.m_41764_(Math.min(amount, there.m_41613_()));
		there.m_41774_(part.m_41613_());
		if (there.m_41619_()) m_6836_(slot, ItemStack.f_41583_);
		return part;
	}

	@Override
	public ItemStack m_8016_(int slot) {
		ItemStack there = m_8020_(slot);
		m_6836_(slot, ItemStack.f_41583_);
		return there;
	}

	@Override public void m_6836_(int slot, ItemStack stack) { compartment(slot).set(local(slot), stack); }
	@Override public void m_6596_() {}
	/**
	 * Always true in this stub; the game answers false once the player is removed or more than 8
	 * blocks away.
	 */
	@Override public boolean m_6542_(Player player) { return true; }
	@Override public void m_6211_() { compartments.forEach(c -> c.replaceAll(s -> ItemStack.f_41583_)); }

	/** Each stack's inventory tick (selected for the held hotbar slot), then Forge's armour tick of the worn pieces. */
	public void m_36068_() {
		for (NonNullList<ItemStack> compartment : java.util.List.of(f_35974_, f_35975_, f_35976_))
			for (int i = 0; i < compartment.size(); i++)
				compartment.get(i).m_41666_(f_35978_.f_19853_, f_35978_, i, compartment == f_35974_ && i == f_35977_);
		for (ItemStack piece : f_35975_)
			if (!piece.m_41619_()) piece.onArmorTick(f_35978_.f_19853_, f_35978_);
	}
}
