package geni.witherutils.common.base;

import java.util.function.Predicate;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.templates.FluidTank;

/**
 * The fluid tank of a machine: any change marks the machine changed and sends it to the
 * clients watching it.
 * @category Base Class
 */
public class BaseFluidTank extends FluidTank {

	private final WitherBlockEntity owner;

	public BaseFluidTank(WitherBlockEntity owner, int capacity, Predicate<FluidStack> validator) {
		super(capacity, validator);
		this.owner = owner;
	}

	@Override
	public void setFluid(FluidStack stack) {
		super.setFluid(stack);
		onContentsChanged();
	}

	@Override
	protected void onContentsChanged() {
		owner.syncEnergy();
	}
}
