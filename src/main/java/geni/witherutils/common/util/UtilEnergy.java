package geni.witherutils.common.util;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.energy.CapabilityEnergy;

/**
 * Energy access on item stacks through their energy capability; stacks without one hold none.
 */
public class UtilEnergy {

	public static int extractEnergy(ItemStack stack, int amount, boolean simulate) {
		return stack.getCapability(CapabilityEnergy.ENERGY).map(storage -> storage.extractEnergy(amount, simulate)).orElse(0);
	}

	/**
	 * True for a stack whose storage takes energy and is not full.
	 */
	public static boolean canReceiveEnergy(ItemStack stack) {
		return stack.getCapability(CapabilityEnergy.ENERGY).map(storage -> storage.canReceive() && storage.getEnergyStored() < storage.getMaxEnergyStored()).orElse(false);
	}
}
