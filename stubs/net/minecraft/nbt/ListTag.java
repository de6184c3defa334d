// Stand-in for Minecraft's net.minecraft.nbt.ListTag: a plain list of tags holding only what this mod calls.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
	/** The element type id (3 int, 10 compound), 0 while empty. */
	public int m_7264_() {
		if (isEmpty()) return 0;
		return get(0) instanceof CompoundTag ? 10 : get(0) instanceof IntTag ? 3 : 0;
	}

	/** The int at the index, or 0 when there is none. */
	public int m_128763_(int index) { return index >= 0 && index < size() && get(index) instanceof IntTag t ? t.m_7047_() : 0; }

	public CompoundTag m_128728_(int index) { return index >= 0 && index < size() && get(index) instanceof CompoundTag t ? t : new CompoundTag(); }

	public ListTag m_6426_() {
		ListTag copy = new ListTag();
		for (Tag tag : this) copy.add(tag instanceof CompoundTag t ? t.m_6426_() : tag);
		return copy;
	}
}
