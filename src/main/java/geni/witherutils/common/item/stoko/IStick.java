package geni.witherutils.common.item.stoko;

import net.minecraft.world.item.ItemStack;

/**
 * Items whose current mode is read from their stack implement this.
 */
public interface IStick {

    /**
     * Get the current mode of the stick
     * 
     * @param itemstack the stick item
     * @return the current {@link StickMode}
     */
    public StickMode getStickMode(ItemStack itemstack);
}
