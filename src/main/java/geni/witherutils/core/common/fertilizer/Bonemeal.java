package geni.witherutils.core.common.fertilizer;

import geni.witherutils.api.farm.IFertilizer;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;

/**
 * A fertilizer that works like bone meal, made from a given item.
 */
public class Bonemeal implements IFertilizer {

	@Nullable
	private final Item item;

	public Bonemeal(@Nullable Item item) {
		this.item = item;
	}

	/**
	 * False when no item was found for it.
	 */
	public boolean isValid() {
		return item != null;
	}

}
