package geni.witherutils.common.data.sidecontrol.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

import geni.witherutils.common.data.sidecontrol.IOConfig;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

/**
 * A machine's inventory laid out by an ItemSlotLayout: items go into input slots only (and only
 * those a slot's predicate accepts) and come out of output slots only. The machine itself places
 * results with forceInsertItem and setStackInSlot.
 */
public class ItemHandlerMaster extends ItemStackHandler {

	private final IOConfig config;
	private final ItemSlotLayout layout;
	private final Map<Integer, Predicate<ItemStack>> predicates = new HashMap<>();

	public ItemHandlerMaster(IOConfig config, ItemSlotLayout layout) {
		super(layout.getSlotCount());
		this.config = config;
		this.layout = layout;
	}

	public void addPredicate(int slot, Predicate<ItemStack> predicate) {
		predicates.put(slot, predicate);
	}

	@Override
	public boolean isItemValid(int slot, @NotNull ItemStack stack) {
		Predicate<ItemStack> predicate = predicates.get(slot);
		return predicate == null || predicate.test(stack);
	}

	@NotNull
	@Override
	public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
		if (!layout.isInput(slot))
			return stack;
		return super.insertItem(slot, stack, simulate);
	}

	@NotNull
	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		if (!layout.isOutput(slot))
			return ItemStack.f_41583_;
		return super.extractItem(slot, amount, simulate);
	}

	/**
	 * Inserts into any slot, input or output, past the predicates: the machine's own results.
	 */
	public ItemStack forceInsertItem(int slot, ItemStack stack, boolean simulate) {
		return super.insertItem(slot, stack, simulate);
	}
}
