// Stand-in for Minecraft's net.minecraft.nbt.IntTag: holds only what this mod calls.
package net.minecraft.nbt;

public class IntTag implements Tag {
	private final int value;

	private IntTag(int value) { this.value = value; }

	public static IntTag m_128679_(int value) { return new IntTag(value); }
	public int m_7047_() { return value; }

	@Override public boolean equals(Object o) { return o instanceof IntTag t && t.value == value; }
	@Override public int hashCode() { return value; }
	@Override public String toString() { return value + ""; }
}
