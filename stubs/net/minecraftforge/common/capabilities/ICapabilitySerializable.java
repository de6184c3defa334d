// Stand-in for Forge's net.minecraftforge.common.capabilities.ICapabilitySerializable: holds only what this mod calls (a stack's copy carries such capabilities' data).
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.Tag;
import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<T extends Tag> extends ICapabilityProvider, INBTSerializable<T> {}
