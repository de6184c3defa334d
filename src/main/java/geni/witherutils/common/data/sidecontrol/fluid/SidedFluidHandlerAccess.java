/*
 * Exposes a FluidTankMaster to one side by passing every IFluidHandler call straight to it. The
 * stored direction is never consulted, so every side sees the same tanks, capacities and fill or
 * drain results.
 */
package geni.witherutils.common.data.sidecontrol.fluid;

import net.minecraft.core.Direction;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * The view of a FluidTankMaster from one side; every call goes to the tank (the tank's IOConfig
 * opens every side).
 */
public class SidedFluidHandlerAccess implements IFluidHandler {

	private final FluidTankMaster master;
	private final Direction direction;

	public SidedFluidHandlerAccess(FluidTankMaster master, Direction direction) {
		this.master = master;
		this.direction = direction;
	}

	@Override
	public int getTanks() {
		return master.getTanks();
	}

	@Override
	public FluidStack getFluidInTank(int tank) {
		return master.getFluidInTank(tank);
	}

	@Override
	public int getTankCapacity(int tank) {
		return master.getTankCapacity(tank);
	}

	@Override
	public boolean isFluidValid(int tank, FluidStack stack) {
		return master.isFluidValid(tank, stack);
	}

	/**
	 * The action is passed on unchanged, so whether a call only simulates is decided by the
	 * master.
	 */
	@Override
	public int fill(FluidStack resource, FluidAction action) {
		return master.fill(resource, action);
	}

	@Override
	public FluidStack drain(FluidStack resource, FluidAction action) {
		return master.drain(resource, action);
	}

	@Override
	public FluidStack drain(int maxDrain, FluidAction action) {
		return master.drain(maxDrain, action);
	}
}
