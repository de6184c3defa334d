// Stand-in for Forge's net.minecraftforge.items.SlotItemHandler: a menu slot over one slot of an IItemHandler.
package net.minecraftforge.items;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
	private final IItemHandler itemHandler;
	private final int index;

	public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
		// Forge passes a shared empty container to Slot here; the stub passes null, so inherited
		// Slot methods not overridden below have no container to use.
		super(null, index, xPosition, yPosition);
		this.itemHandler = itemHandler;
		this.index = index;
	}

	@Override
	public boolean m_5857_(@Nonnull ItemStack stack) {
		if (stack.m_41619_()) return false;
		return itemHandler.isItemValid(index, stack);
	}

	@Override
	@Nonnull
	public ItemStack m_7993_() { return itemHandler.getStackInSlot(index); }

	@Override
	public void m_5852_(@Nonnull ItemStack stack) {
		((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
		m_6654_();
	}

	@Override public void m_6654_() {}

	@Override public int m_6641_() { return itemHandler.getSlotLimit(index); }

	@Override
	public int m_5866_(@Nonnull ItemStack stack) {
		ItemStack maxAdd = stack.m_41777_();
		int maxInput = stack.m_41741_();
		maxAdd.m_41764_(maxInput);
		ItemStack currentStack = itemHandler.getStackInSlot(index);
		if (itemHandler instanceof IItemHandlerModifiable handlerModifiable) {
			handlerModifiable.setStackInSlot(index, ItemStack.f_41583_);
			ItemStack remainder = itemHandler.insertItem(index, maxAdd, true);
			handlerModifiable.setStackInSlot(index, currentStack);
			return maxInput - remainder.m_41613_();
		}
		ItemStack remainder = itemHandler.insertItem(index, maxAdd, true);
		return currentStack.m_41613_() + maxInput - remainder.m_41613_();
	}

	@Override public boolean m_8010_(Player player) { return !itemHandler.extractItem(index, 1, true).m_41619_(); }

	@Override
	@Nonnull
	public ItemStack m_6201_(int amount) { return itemHandler.extractItem(index, amount, false); }

	public IItemHandler getItemHandler() { return itemHandler; }
}
