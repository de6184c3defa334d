/*
 * Serves a one-slot item handler as the item handler capability; serializeNBT and deserializeNBT
 * pass its contents straight through as the handler's own tag, so what is saved is exactly that
 * slot.
 */
package geni.witherutils.common.item.filter.mob;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * The mob filter's one slot, holding the spawn egg of the captured mob; saved with the stack's
 * capabilities.
 */
public class MobFilterCapabilityProvider implements ICapabilitySerializable<CompoundTag> {

	private final ItemStackHandler inventory = new ItemStackHandler(1);
	/**
	 * The optional hands out this same handler, so every lookup changes the one slot that gets
	 * saved.
	 */
	private final LazyOptional<IItemHandler> holder = LazyOptional.of(() -> inventory);

	public MobFilterCapabilityProvider() {
	}

	@Nonnull
	@Override
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
		// Any capability other than the item handler gets an empty optional.
		return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.orEmpty(cap, holder);
	}

	@Override
	public CompoundTag serializeNBT() {
		return inventory.serializeNBT();
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		inventory.deserializeNBT(nbt);
	}
}
