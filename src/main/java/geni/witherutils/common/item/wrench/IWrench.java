package geni.witherutils.common.item.wrench;

import net.minecraft.world.item.ItemStack;

/**
 * Interface to implement onto wrenches.
 */
public interface IWrench {

    WrenchMode getWrenchMode(ItemStack itemstack);

}
