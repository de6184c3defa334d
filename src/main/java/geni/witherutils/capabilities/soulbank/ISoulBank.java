package geni.witherutils.capabilities.soulbank;

import net.minecraft.nbt.Tag;

/**
 * A soul bank: the stored souls a machine's soul bank slot takes, with its base value.
 */
public interface ISoulBank {

	float getBase();

	Tag serializeNBT();

	void deserializeNBT(Tag nbt);
}
