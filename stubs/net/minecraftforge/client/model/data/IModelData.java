// Stand-in for Forge's net.minecraftforge.client.model.data.IModelData: holds only what this mod calls.
package net.minecraftforge.client.model.data;

public interface IModelData {
}
