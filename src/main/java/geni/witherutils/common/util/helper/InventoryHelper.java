package geni.witherutils.common.util.helper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/**
 * Helpers over item handlers.
 */
public class InventoryHelper {

	/**
	 * The stacks of every slot, in slot order (empty slots included).
	 */
	public static Iterable<ItemStack> getItemHandlerIterator(IItemHandler handler) {
		List<ItemStack> stacks = new ArrayList<>();
		for (int i = 0; i < handler.getSlots(); i++)
			stacks.add(handler.getStackInSlot(i));
		return stacks;
	}
}
