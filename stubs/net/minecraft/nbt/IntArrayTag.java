// Stand-in for Minecraft's net.minecraft.nbt.IntArrayTag: holds only what this mod calls (the form a UUID is saved in).
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
	private final int[] data;

	public IntArrayTag(int[] data) { this.data = data; }

	public int[] m_128648_() { return data; }

	@Override public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.data, data); }
	@Override public int hashCode() { return Arrays.hashCode(data); }
}
