package geni.witherutils.common.base;

import net.minecraftforge.fluids.ForgeFlowingFluid;

/**
 * The base of the mod's Wither fluids: a Forge flowing fluid whose subclasses give the drip
 * particle, the flow strength and their Source and Flowing kinds.
 * @category Base Class
 */
public abstract class WitherFlowingFluid extends ForgeFlowingFluid {

	protected WitherFlowingFluid(ForgeFlowingFluid.Properties properties) {
		super(properties);
	}
}
