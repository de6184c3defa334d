/*
 * Presents one side's view of a shared energy store through the Forge energy interface. Every
 * receive, extract and query call is forwarded unchanged to the master store, so all sides share
 * the same amount, capacity and receive or extract flags.
 */
package geni.witherutils.common.data.sidecontrol.energy;

import geni.witherutils.capabilities.CustomEnergyStorage;

import net.minecraft.core.Direction;
import net.minecraftforge.energy.IEnergyStorage;

public class SidedEnergyHandlerAccess implements IEnergyStorage {

    private final CustomEnergyStorage master;
    private final Direction direction;

    /**
     * The master is held by reference, so energy moved through any side is seen at once by every
     * other side and by the master.
     */
    public SidedEnergyHandlerAccess(CustomEnergyStorage master, Direction direction) {
        this.master = master;
        this.direction = direction;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        return master.receiveEnergy(maxReceive, simulate);
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        return master.extractEnergy(maxExtract, simulate);
    }

    @Override
    public int getEnergyStored() {
        return master.getEnergyStored();
    }

    @Override
    public int getMaxEnergyStored() {
        return master.getMaxEnergyStored();
    }

    @Override
    public boolean canExtract() {
        return master.canExtract();
    }

    @Override
    public boolean canReceive() {
        return master.canReceive();
    }
    
}
