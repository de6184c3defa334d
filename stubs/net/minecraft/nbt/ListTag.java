// Stand-in for Minecraft's net.minecraft.nbt.ListTag: a plain list of tags holding only what this mod calls.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
	public CompoundTag m_128728_(int index) { return index >= 0 && index < size() && get(index) instanceof CompoundTag t ? t : new CompoundTag(); }

	public ListTag m_6426_() {
		ListTag copy = new ListTag();
		for (Tag tag : this) copy.add(tag instanceof CompoundTag t ? t.m_6426_() : tag);
		return copy;
	}
}
