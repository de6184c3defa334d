package geni.witherutils.common.base;

import java.util.function.Predicate;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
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
		owner.m_6596_();
		Level level = owner.m_58904_();
		if (level != null && !level.f_46443_) {
			BlockState state = level.m_8055_(owner.m_58899_());
			level.m_7260_(owner.m_58899_(), state, state, 3);
		}
	}
}
