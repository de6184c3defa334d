package geni.witherutils.common.base;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * A menu slot over one slot of a machine's item handler.
 * @category Base Class
 */
public class WitherMachineSlot extends SlotItemHandler {

	public WitherMachineSlot(IItemHandler itemHandler, int index, int x, int y) {
		super(itemHandler, index, x, y);
	}
}
