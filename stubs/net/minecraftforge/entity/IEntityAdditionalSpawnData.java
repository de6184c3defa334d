// Stand-in for Forge's net.minecraftforge.entity.IEntityAdditionalSpawnData: holds only what this mod calls.
package net.minecraftforge.entity;

import net.minecraft.network.FriendlyByteBuf;

public interface IEntityAdditionalSpawnData {
	void writeSpawnData(FriendlyByteBuf buffer);
	void readSpawnData(FriendlyByteBuf additionalData);
}
