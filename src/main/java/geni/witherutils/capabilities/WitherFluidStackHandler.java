/*
 * Keeps an item's single tank in the stack's tag under "Fluid" rather than in a field, so every
 * read goes through getFluid and every write through setFluid. fill and drain work only on a stack
 * of exactly one item and respect the capacity given at construction, and any fluid is accepted.
 * getCapability hands out this object as the item fluid handler through a lazy optional that is
 * created once.
 */
package geni.witherutils.capabilities;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

/**
 * The fluid of an item stack, kept in the stack's tag under "Fluid", as one tank of the given
 * capacity. The stack offers it as its item fluid handler.
 */
public class WitherFluidStackHandler implements IFluidHandlerItem, ICapabilityProvider {

	public static final String FLUID_NBT_KEY = "Fluid";

	private final LazyOptional<IFluidHandlerItem> holder = LazyOptional.of(() -> this);
	protected ItemStack container;
	protected int capacity;

	public WitherFluidStackHandler(ItemStack container, int capacity) {
		this.container = container;
		this.capacity = capacity;
	}

	@Nonnull
	@Override
	public ItemStack getContainer() {
		return container;
	}

	@Nonnull
	public FluidStack getFluid() {
		CompoundTag tag = container.m_41783_();
		// A missing tag or a missing key both read as an empty tank.
		if (tag == null || !tag.m_128441_(FLUID_NBT_KEY))
			return FluidStack.EMPTY;
		return FluidStack.loadFluidStackFromNBT(tag.m_128469_(FLUID_NBT_KEY));
	}

	public void setFluid(FluidStack fluid) {
		// A null or empty fluid removes the key rather than storing an empty entry, and no tag is
		// created when the stack has none.
		if (fluid == null || fluid.isEmpty()) {
			if (container.m_41783_() != null)
				container.m_41783_().m_128473_(FLUID_NBT_KEY);
			return;
		}
		container.m_41784_().m_128365_(FLUID_NBT_KEY, fluid.writeToNBT(new CompoundTag()));
	}

	@Override
	public int getTanks() {
		return 1;
	}

	@Nonnull
	@Override
	public FluidStack getFluidInTank(int tank) {
		return getFluid();
	}

	@Override
	public int getTankCapacity(int tank) {
		return capacity;
	}

	@Override
	public boolean isFluidValid(int tank, @Nonnull FluidStack stack) {
		return true;
	}

	@Override
	public int fill(FluidStack resource, FluidAction action) {
		// A stacked container is refused, so the one fluid entry never stands for several items.
		if (container.m_41613_() != 1 || resource.isEmpty())
			return 0;
		FluidStack contained = getFluid();
		if (!contained.isEmpty() && !contained.isFluidEqual(resource))
			return 0;
		// For example, with capacity 1000, 600 water held and 500 water offered, filled is 400 and
		// the stored amount becomes 1000. Only an execute action writes the new amount.
		int filled = Math.min(capacity - contained.getAmount(), resource.getAmount());
		if (filled > 0 && action.execute())
			setFluid(new FluidStack(resource, contained.getAmount() + filled));
		// If the stored amount exceeds the capacity, filled is negative; this returns 0 in that
		// case.
		return Math.max(filled, 0);
	}

	@Nonnull
	@Override
	public FluidStack drain(FluidStack resource, FluidAction action) {
		// Only the fluid already held can be drained by type; any other fluid gives the empty
		// stack.
		if (resource.isEmpty() || !resource.isFluidEqual(getFluid()))
			return FluidStack.EMPTY;
		return drain(resource.getAmount(), action);
	}

	@Nonnull
	@Override
	public FluidStack drain(int maxDrain, FluidAction action) {
		if (container.m_41613_() != 1 || maxDrain <= 0)
			return FluidStack.EMPTY;
		FluidStack contained = getFluid();
		if (contained.isEmpty())
			return FluidStack.EMPTY;
		// For example, with 300 held and maxDrain 1000, the result is 300. The remaining stack has
		// amount 0, which setFluid treats as empty and removes.
		int drained = Math.min(contained.getAmount(), maxDrain);
		FluidStack result = new FluidStack(contained, drained);
		if (action.execute())
			setFluid(new FluidStack(contained, contained.getAmount() - drained));
		return result;
	}

	@Nonnull
	@Override
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
		// The holder is returned only for the item fluid handler capability; every other
		// capability gets an empty optional.
		return CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY.orEmpty(cap, holder);
	}
}
