// Stand-in for Forge's net.minecraftforge.items.ItemHandlerHelper: holds only what this mod calls.
package net.minecraftforge.items;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	@Nonnull
	public static ItemStack insertItem(IItemHandler dest, @Nonnull ItemStack stack, boolean simulate) {
		if (dest == null || stack.m_41619_()) return stack;
		for (int i = 0; i < dest.getSlots(); i++) {
			stack = dest.insertItem(i, stack, simulate);
			if (stack.m_41619_()) return ItemStack.f_41583_;
		}
		return stack;
	}

	public static boolean canItemStacksStack(@Nonnull ItemStack a, @Nonnull ItemStack b) {
		// Unlike Forge, whose check also requires the stacks' attached capabilities to be
		// compatible, this stub compares only the item and the tag.
		if (a.m_41619_() || !a.m_41656_(b) || a.m_41782_() != b.m_41782_()) return false;
		return !a.m_41782_() || a.m_41783_().equals(b.m_41783_());
	}

	@Nonnull
	public static ItemStack copyStackWithSize(@Nonnull ItemStack stack, int size) {
		if (size == 0) return ItemStack.f_41583_;
		ItemStack copy = stack.m_41777_();
		copy.m_41764_(size);
		return copy;
	}

	/** Fills stacks of the same item first, then empty slots. */
	@Nonnull
	public static ItemStack insertItemStacked(@Nullable IItemHandler inventory, @Nonnull ItemStack stack, boolean simulate) {
		if (inventory == null || stack.m_41619_()) return stack;
		if (!stack.m_41753_()) return insertItem(inventory, stack, simulate);
		int sizeInventory = inventory.getSlots();
		for (int i = 0; i < sizeInventory; i++) {
			ItemStack slot = inventory.getStackInSlot(i);
			if (canItemStacksStackRelaxed(slot, stack)) {
				stack = inventory.insertItem(i, stack, simulate);
				if (stack.m_41619_()) break;
			}
		}
		if (!stack.m_41619_()) {
			for (int i = 0; i < sizeInventory; i++) {
				if (inventory.getStackInSlot(i).m_41619_()) {
					stack = inventory.insertItem(i, stack, simulate);
					if (stack.m_41619_()) break;
				}
			}
		}
		return stack;
	}

	public static boolean canItemStacksStackRelaxed(@Nonnull ItemStack a, @Nonnull ItemStack b) {
		return !a.m_41619_() && !b.m_41619_() && a.m_41720_() == b.m_41720_() && a.m_41753_() && ItemStack.m_41728_(a, b);
	}

	/** Puts the stack into the player's inventory (the preferred slot first); what does not fit drops at the player. */
	public static void giveItemToPlayer(net.minecraft.world.entity.player.Player player, @Nonnull ItemStack stack, int preferredSlot) {
		if (stack.m_41619_()) return;
		net.minecraft.world.entity.player.Inventory inventory = player.m_150109_();
		// Forge inserts into the preferred slot and can top up a stack already there; this stub
		// uses that slot only when it is empty, places the whole stack without a size check, and
		// plays no pickup sound.
		if (preferredSlot >= 0 && preferredSlot < inventory.f_35974_.size() && inventory.m_8020_(preferredSlot).m_41619_()) {
			inventory.m_6836_(preferredSlot, stack);
			return;
		}
		if (!inventory.m_36054_(stack) && !player.f_19853_.f_46443_)
			player.f_19853_.m_7967_(new net.minecraft.world.entity.item.ItemEntity(player.f_19853_, player.m_20185_(), player.m_20186_(), player.m_20189_(), stack));
	}
}
