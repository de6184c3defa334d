// Stand-in for Minecraft's net.minecraft.nbt.ListTag: holds only what this mod calls.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
	/** The element type id (3 int, 10 compound), 0 while empty. */
	public int m_7264_() {
		if (isEmpty()) return 0;
		return get(0) instanceof CompoundTag ? 10 : get(0) instanceof IntTag ? 3 : 0;
	}

	/** The int at the index, or 0 when there is none. */
	public int m_128763_(int index) { return index >= 0 && index < size() && get(index) instanceof IntTag t ? t.value() : 0; }
}
