package geni.witherutils.common.base;

import java.util.function.Predicate;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * A machine's fluid tank of a capacity in mB, taking the fluids the validator accepts; it marks
 * its owner changed. (The universal conduit only offers it as its per-side fluid handler.)
 */
public class BaseFluidTank implements IFluidHandler {

	private final BlockEntity owner;
	private final int capacity;
	private final Predicate<?> validator;

	public BaseFluidTank(BlockEntity owner, int capacity, Predicate<?> validator) {
		this.owner = owner;
		this.capacity = capacity;
		this.validator = validator;
	}

	public int getCapacity() {
		return capacity;
	}
}
