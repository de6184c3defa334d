// Stand-in for Minecraft's net.minecraft.nbt.IntTag: holds only what this mod calls.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
	public static IntTag m_128679_(int value) { return new IntTag(value); }
}
