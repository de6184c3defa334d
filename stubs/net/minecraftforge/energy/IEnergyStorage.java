// Stand-in for Forge's net.minecraftforge.energy.IEnergyStorage: holds only what this mod calls.
package net.minecraftforge.energy;

public interface IEnergyStorage {
	int receiveEnergy(int maxReceive, boolean simulate);
	int extractEnergy(int maxExtract, boolean simulate);
	int getEnergyStored();
	int getMaxEnergyStored();
	boolean canExtract();
	boolean canReceive();
}
