// Stand-in for Forge's net.minecraftforge.energy.CapabilityEnergy (1.18): holds only what this mod calls.
package net.minecraftforge.energy;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityEnergy {
	public static final Capability<IEnergyStorage> ENERGY = new Capability<>("forge:energy");
}
