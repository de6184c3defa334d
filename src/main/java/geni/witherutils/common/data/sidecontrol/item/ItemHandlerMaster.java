package geni.witherutils.common.data.sidecontrol.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

import geni.witherutils.common.data.sidecontrol.IOConfig;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import javax.annotation.Nonnull;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * A machine's inventory laid out by an ItemSlotLayout: an OUTPUT slot takes nothing from outside,
 * another slot only what its predicate (or the machine's isItemValid) accepts. The machine itself
 * places results with forceInsertItem and setStackInSlot.
 */
public class ItemHandlerMaster extends ItemStackHandler {

	private final Map<Integer, Predicate<ItemStack>> predicates = new HashMap<>();
	private final ItemSlotLayout layout;

	public ItemHandlerMaster(IOConfig config, ItemSlotLayout layout) {
		super(layout.getSlotCount());
		this.layout = layout;
	}

	public void addPredicate(int slot, Predicate<ItemStack> predicate) {
		predicates.put(slot, predicate);
	}

	@Override
	public boolean isItemValid(int slot, @NotNull ItemStack stack) {
		Predicate<ItemStack> predicate = predicates.get(slot);
		return !layout.isOutput(slot) && (predicate == null || predicate.test(stack));
	}

	/**
	 * Inserts into any slot, input or output, past the slot rules: the machine's own results.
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
