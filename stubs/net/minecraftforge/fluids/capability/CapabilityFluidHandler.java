// Stand-in for Forge's net.minecraftforge.fluids.capability.CapabilityFluidHandler (1.18): holds only what this mod calls.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityFluidHandler {
	public static final Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY = new Capability<>("fluid_handler");
	public static final Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM_CAPABILITY = new Capability<>("fluid_handler_item");
}
