// Stand-in for Forge's net.minecraftforge.items.wrapper.PlayerInvWrapper: holds only what this mod calls; an item handler over the live slots of a player's inventory (main, armour, offhand).
package net.minecraftforge.items.wrapper;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

public class PlayerInvWrapper implements IItemHandlerModifiable {
	private final Inventory inventory;

	public PlayerInvWrapper(Inventory inventory) { this.inventory = inventory; }

	@Override public int getSlots() { return inventory.m_6643_(); }
	@Override @Nonnull public ItemStack getStackInSlot(int slot) { return inventory.m_8020_(slot); }
	@Override public void setStackInSlot(int slot, @Nonnull ItemStack stack) { inventory.m_6836_(slot, stack); }
	@Override public int getSlotLimit(int slot) { return 64; }
	/**
	 * Forge's armour section refuses items that cannot be worn in that armour slot; here every
	 * slot takes any item, up to 64.
	 */
	@Override public boolean isItemValid(int slot, @Nonnull ItemStack stack) { return true; }

	@Override
	@Nonnull
	public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
		if (stack.m_41619_()) return ItemStack.f_41583_;
		ItemStack existing = inventory.m_8020_(slot);
		int limit = Math.min(getSlotLimit(slot), stack.m_41741_());
		if (!existing.m_41619_()) {
			if (!ItemHandlerHelper.canItemStacksStack(stack, existing)) return stack;
			limit -= existing.m_41613_();
		}
		if (limit <= 0) return stack;
		int moved = Math.min(limit, stack.m_41613_());
		// Forge's wrapper marks the inventory changed after a real insert; this stub does not.
		if (!simulate) {
			if (existing.m_41619_()) inventory.m_6836_(slot, ItemHandlerHelper.copyStackWithSize(stack, moved));
			else existing.m_41769_(moved);
		}
		return moved == stack.m_41613_() ? ItemStack.f_41583_ : ItemHandlerHelper.copyStackWithSize(stack, stack.m_41613_() - moved);
	}

	@Override
	@Nonnull
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack existing = inventory.m_8020_(slot);
		if (amount == 0 || existing.m_41619_()) return ItemStack.f_41583_;
		int taken = Math.min(amount, existing.m_41613_());
		if (simulate) return ItemHandlerHelper.copyStackWithSize(existing, taken);
		return inventory.m_7407_(slot, taken);
	}
}
