// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.ItemTransforms: holds only what this mod calls.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {

    public enum TransformType {
    }
}
