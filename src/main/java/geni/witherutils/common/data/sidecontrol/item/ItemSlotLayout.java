package geni.witherutils.common.data.sidecontrol.item;

import java.util.Map;
import java.util.TreeMap;

/**
 * Which slots of a machine's inventory are inputs and which outputs. The number of slots is one
 * more than the highest index given.
 */
public class ItemSlotLayout {

	public enum SlotType { INPUT, OUTPUT }

	private final Map<Integer, SlotType> slots;

	private ItemSlotLayout(Map<Integer, SlotType> slots) {
		this.slots = slots;
	}

	public static Builder builder() {
		return new Builder();
	}

	public int getSlotCount() {
		return slots.isEmpty() ? 0 : ((TreeMap<Integer, SlotType>) slots).lastKey() + 1;
	}

	public boolean isInput(int slot) {
		return slots.get(slot) == SlotType.INPUT;
	}

	public boolean isOutput(int slot) {
		return slots.get(slot) == SlotType.OUTPUT;
	}

	public static class Builder {
		private final TreeMap<Integer, SlotType> slots = new TreeMap<>();

		public Builder addSlot(int index, SlotType type) {
			slots.put(index, type);
			return this;
		}

		public ItemSlotLayout build() {
			return new ItemSlotLayout(slots);
		}
	}
}
