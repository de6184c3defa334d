package geni.witherutils.api.energy;

import net.minecraft.world.item.ItemStack;

/**
 * Energy access for item stacks; every call names the stack it acts on.
 */
public interface IEnergyItemProvider {

    boolean isChargeable(ItemStack stack);

    int extractEnergy(ItemStack stack, int extract, boolean simulate);

    int receiveEnergy(ItemStack stack, int recieve, boolean simulate);

    /**
     * The stack's energy upgrade level; 0 when it has none.
     */
    default int powerLevel(ItemStack stack) {
        return 0;
    }

}
