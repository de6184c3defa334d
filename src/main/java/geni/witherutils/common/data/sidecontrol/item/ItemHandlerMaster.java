package geni.witherutils.common.data.sidecontrol.item;

import javax.annotation.Nonnull;

import geni.witherutils.common.data.sidecontrol.IOConfig;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

/**
 * A machine's whole inventory, laid out by an {@link ItemSlotLayout}. The machine fills its
 * outputs with {@link #forceInsertItem}, which passes over the slot rules.
 */
public class ItemHandlerMaster extends ItemStackHandler {

	/**
	 * As many slots as the layout has; the side settings are for the per-side views.
	 */
	public ItemHandlerMaster(IOConfig config, ItemSlotLayout layout) {
		super(layout.getSlotCount());
	}

	/**
	 * Inserts into the slot whatever isItemValid says of it.
	 */
	@Nonnull
	public ItemStack forceInsertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
		if (stack.m_41619_())
			return ItemStack.f_41583_;
		ItemStack existing = getStackInSlot(slot);
		int limit = Math.min(getSlotLimit(slot), stack.m_41741_());
		if (!existing.m_41619_()) {
			if (!ItemHandlerHelper.canItemStacksStack(stack, existing))
				return stack;
			limit -= existing.m_41613_();
		}
		if (limit <= 0)
			return stack;
		int moved = Math.min(limit, stack.m_41613_());
		if (!simulate) {
			if (existing.m_41619_())
				stacks.set(slot, ItemHandlerHelper.copyStackWithSize(stack, moved));
			else
				existing.m_41769_(moved);
			onContentsChanged(slot);
		}
		return moved == stack.m_41613_() ? ItemStack.f_41583_ : ItemHandlerHelper.copyStackWithSize(stack, stack.m_41613_() - moved);
	}
}
