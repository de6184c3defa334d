// Stand-in for Minecraft's net.minecraft.nbt.IntTag: holds only what this mod calls.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {}
