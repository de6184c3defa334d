// Stand-in for Forge's net.minecraftforge.client.model.data.EmptyModelData: holds only what this mod calls.
package net.minecraftforge.client.model.data;

public enum EmptyModelData implements IModelData {
	INSTANCE
}
