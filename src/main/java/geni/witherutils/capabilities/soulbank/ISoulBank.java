package geni.witherutils.capabilities.soulbank;

import net.minecraft.nbt.Tag;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * A soul bank: its base value scales the machine it is put in.
 */
public interface ISoulBank extends INBTSerializable<Tag> {

	float getBase();

	Tag serializeNBT();

	void deserializeNBT(Tag nbt);
}
