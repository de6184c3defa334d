package geni.witherutils.capabilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.energy.EnergyStorage;

/**
 * A machine's energy buffer: Forge's EnergyStorage that can also be set outright (menus, loading)
 * and saves itself as a compound tag under "energy".
 */
public class CustomEnergyStorage extends EnergyStorage {

	public CustomEnergyStorage(int capacity, int maxTransfer) {
		super(capacity, maxTransfer);
	}

	public void setEnergy(int energy) {
		this.energy = Math.max(0, Math.min(energy, getMaxEnergyStored()));
		onEnergyChanged();
	}

	public void consumeEnergy(int energy) {
		setEnergy(this.energy - energy);
	}

	protected void onEnergyChanged() {
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag tag = new CompoundTag();
		tag.m_128405_("energy", getEnergyStored());
		return tag;
	}

	public void deserializeNBT(CompoundTag nbt) {
		setEnergy(nbt.m_128451_("energy"));
	}
}
