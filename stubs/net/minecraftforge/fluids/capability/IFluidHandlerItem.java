// Stand-in for Forge's net.minecraftforge.fluids.capability.IFluidHandlerItem: holds only what this mod calls.
package net.minecraftforge.fluids.capability;

import net.minecraft.world.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler {
	ItemStack getContainer();
}
