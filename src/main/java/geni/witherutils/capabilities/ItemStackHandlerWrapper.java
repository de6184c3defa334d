/*
 * Presents two item handlers as one slot range. Indices below the input count address the inputs;
 * the rest map onto the outputs, shifted down by that count. Insertion reaches only input slots
 * and extraction only output slots, while get, set and slot limit reach either. Serialization
 * stores each handler under its own key.
 */
package geni.witherutils.capabilities;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

/**
 * One item handler over a machine's input slots followed by its output slots, as offered to
 * hoppers and pipes: items go into the inputs only and come out of the outputs only.
 */
public class ItemStackHandlerWrapper implements IItemHandlerModifiable {

	private final ItemStackHandler inputs;
	private final ItemStackHandler outputs;

	public ItemStackHandlerWrapper(ItemStackHandler inputs, ItemStackHandler outputs) {
		this.inputs = inputs;
		this.outputs = outputs;
	}

	/**
	 * With 2 inputs and 3 outputs, slots 0–1 are inputs and slots 2–4 are outputs. Slot 3 maps to
	 * output slot 1 through outputSlot.
	 */
	private boolean isInput(int slot) {
		return slot < inputs.getSlots();
	}

	private int outputSlot(int slot) {
		return slot - inputs.getSlots();
	}

	@Override
	public int getSlots() {
		return inputs.getSlots() + outputs.getSlots();
	}

	@Override
	@Nonnull
	public ItemStack getStackInSlot(int slot) {
		return isInput(slot) ? inputs.getStackInSlot(slot) : outputs.getStackInSlot(outputSlot(slot));
	}

	@Override
	@Nonnull
	public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
		// Output slots refuse insertion by handing back the whole stack as the remainder.
		return isInput(slot) ? inputs.insertItem(slot, stack, simulate) : stack;
	}

	@Override
	@Nonnull
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		// Input slots yield the empty stack, so nothing can be pulled back out of an input.
		return isInput(slot) ? ItemStack.f_41583_ : outputs.extractItem(outputSlot(slot), amount, simulate);
	}

	@Override
	public int getSlotLimit(int slot) {
		return isInput(slot) ? inputs.getSlotLimit(slot) : outputs.getSlotLimit(outputSlot(slot));
	}

	@Override
	public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
		// Every output slot reports false, whatever the stack is.
		return isInput(slot) && inputs.isItemValid(slot, stack);
	}

	@Override
	public void setStackInSlot(int slot, @Nonnull ItemStack stack) {
		if (isInput(slot))
			inputs.setStackInSlot(slot, stack);
		else
			outputs.setStackInSlot(outputSlot(slot), stack);
	}

	public CompoundTag serializeNBT() {
		CompoundTag tag = new CompoundTag();
		tag.m_128365_("inputs", inputs.serializeNBT());
		tag.m_128365_("outputs", outputs.serializeNBT());
		return tag;
	}

	/**
	 * A missing key leaves that handler's contents unchanged instead of clearing it.
	 */
	public void deserializeNBT(CompoundTag tag) {
		if (tag.m_128441_("inputs"))
			inputs.deserializeNBT(tag.m_128469_("inputs"));
		if (tag.m_128441_("outputs"))
			outputs.deserializeNBT(tag.m_128469_("outputs"));
	}
}
