// Stand-in for Minecraft's net.minecraft.nbt.Tag: holds only what this mod calls.
package net.minecraft.nbt;

public interface Tag {}
