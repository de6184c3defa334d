// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.ItemOverrides: holds only what this mod calls.
package net.minecraft.client.renderer.block.model;

public class ItemOverrides {
}
