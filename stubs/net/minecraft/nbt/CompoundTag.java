// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: a plain key-value tag holding only what this mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void m_128359_(String key, String value) { values.put(key, value); }
	public void m_128405_(String key, int value) { values.put(key, value); }
	public void m_128379_(String key, boolean value) { values.put(key, value); }
	public void m_128350_(String key, float value) { values.put(key, value); }
	public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
	public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
	public float m_128457_(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0.0F; }
	public boolean m_128441_(String key) { return values.containsKey(key); }

	/** A copy: nested tags are copied, other values are immutable. */
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag t ? t.m_6426_() : v));
		return copy;
	}

	@Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }
	@Override public int hashCode() { return values.hashCode(); }
	@Override public String toString() { return values.toString(); }
}
