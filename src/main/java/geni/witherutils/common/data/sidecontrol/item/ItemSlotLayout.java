package geni.witherutils.common.data.sidecontrol.item;

import java.util.Map;
import java.util.TreeMap;

/**
 * Which slot of a machine's inventory is an input, an output or the soul bank (capacitor).
 */
public class ItemSlotLayout {

	public enum SlotType {
		INPUT,
		OUTPUT,
		CAPACITOR
	}

	private final Map<Integer, SlotType> slots;

	private ItemSlotLayout(Map<Integer, SlotType> slots) {
		this.slots = slots;
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Inputs first, then outputs, then one capacitor slot: 2 inputs and 9 outputs give inputs 0-1,
	 * outputs 2-10 and the capacitor at 11.
	 */
	public static ItemSlotLayout withCapacitor(int inputs, int outputs) {
		Builder builder = builder();
		for (int i = 0; i < inputs; i++)
			builder.addSlot(i, SlotType.INPUT);
		for (int i = 0; i < outputs; i++)
			builder.addSlot(inputs + i, SlotType.OUTPUT);
		return builder.addSlot(inputs + outputs, SlotType.CAPACITOR).build();
	}

	/**
	 * One past the highest slot index.
	 */
	public int getSlotCount() {
		return slots.isEmpty() ? 0 : ((TreeMap<Integer, SlotType>) slots).lastKey() + 1;
	}

	public boolean isOutput(int slot) {
		return slots.get(slot) == SlotType.OUTPUT;
	}

	public static class Builder {

		private final Map<Integer, SlotType> slots = new TreeMap<>();

		public Builder addSlot(int index, SlotType type) {
			slots.put(index, type);
			return this;
		}

		public ItemSlotLayout build() {
			return new ItemSlotLayout(new TreeMap<>(slots));
		}
	}
}
