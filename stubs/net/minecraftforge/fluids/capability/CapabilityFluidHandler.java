// Stand-in for Forge's net.minecraftforge.fluids.capability.CapabilityFluidHandler: holds only what this mod calls.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityFluidHandler {
	public static final Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY = new Capability<>("forge:fluid_handler");
}
