// Stand-in for Forge's net.minecraftforge.items.CapabilityItemHandler (1.18): holds only what this mod calls.
package net.minecraftforge.items;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityItemHandler {
	public static final Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = new Capability<>("forge:item_handler");
}
