// Stand-in for Forge's net.minecraftforge.common.capabilities.ForgeCapabilities (1.19): the same capability objects as the 1.18 holders.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public final class ForgeCapabilities {
	public static final Capability<IEnergyStorage> ENERGY = CapabilityEnergy.ENERGY;
	public static final Capability<IItemHandler> ITEM_HANDLER = CapabilityItemHandler.ITEM_HANDLER_CAPABILITY;
	public static final Capability<net.minecraftforge.fluids.capability.IFluidHandler> FLUID_HANDLER = net.minecraftforge.fluids.capability.CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY;
}
