package geni.witherutils.common.data.sidecontrol.fluid;

import geni.witherutils.api.io.IOMode;

import net.minecraft.core.Direction;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * The view of a FluidTankMaster from one side: every call goes to the tank, and filling or
 * draining is refused while that side's mode in the tank's IOConfig is NONE.
 */
public class SidedFluidHandlerAccess implements IFluidHandler {

	private final FluidTankMaster master;
	private final Direction direction;

	public SidedFluidHandlerAccess(FluidTankMaster master, Direction direction) {
		this.master = master;
		this.direction = direction;
	}

	private boolean open() {
		return master.getConfig() == null || master.getConfig().getMode(direction) != IOMode.NONE;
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

	@Override
	public int fill(FluidStack resource, FluidAction action) {
		return open() ? master.fill(resource, action) : 0;
	}

	@Override
	public FluidStack drain(FluidStack resource, FluidAction action) {
		return open() ? master.drain(resource, action) : FluidStack.EMPTY;
	}

	@Override
	public FluidStack drain(int maxDrain, FluidAction action) {
		return open() ? master.drain(maxDrain, action) : FluidStack.EMPTY;
	}
}
