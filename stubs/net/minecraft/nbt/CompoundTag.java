// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: a plain key-value tag holding only what this mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void m_128359_(String key, String value) { values.put(key, value); }
	public void m_128405_(String key, int value) { values.put(key, value); }
	public void m_128376_(String key, short value) { values.put(key, value); }
	public short m_128448_(String key) { return values.get(key) instanceof Number n ? n.shortValue() : 0; }

	/** Type ids as in the game: 1 byte, 2 short, 3 int, 8 string, 9 list, 10 compound, 99 any number. */
	public boolean m_128425_(String key, int type) {
		Object value = values.get(key);
		return switch (type) {
			case 99 -> value instanceof Number;
			case 1 -> value instanceof Byte || value instanceof Boolean;
			case 2 -> value instanceof Short;
			case 3 -> value instanceof Integer;
			case 8 -> value instanceof String;
			case 9 -> value instanceof ListTag;
			case 10 -> value instanceof CompoundTag;
			default -> false;
		};
	}
	public void m_128379_(String key, boolean value) { values.put(key, value); }
	public void m_128362_(String key, java.util.UUID value) { values.put(key, value); }
	public boolean m_128403_(String key) { return values.get(key) instanceof java.util.UUID; }
	public java.util.UUID m_128342_(String key) { return (java.util.UUID) values.get(key); }
	public void putBoolean(String key, boolean value) { m_128379_(key, value); }
	public boolean getBoolean(String key) { return m_128471_(key); }
	public void m_128350_(String key, float value) { values.put(key, value); }
	public void m_128347_(String key, double value) { values.put(key, value); }
	public void m_128356_(String key, long value) { values.put(key, value); }
	public Tag m_128365_(String key, Tag value) { values.put(key, value); return value; }

	public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : values.get(key) instanceof Boolean b ? (b ? 1 : 0) : 0; }
	public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b ? b : m_128451_(key) != 0; }
	public float m_128457_(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0; }
	public double m_128459_(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0; }
	public long m_128454_(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0; }
	public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
	public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
	public ListTag m_128437_(String key, int elementType) {
		return values.get(key) instanceof ListTag list && (list.isEmpty() || list.m_7264_() == elementType) ? list : new ListTag();
	}
	public Tag m_128423_(String key) { return values.get(key) instanceof Tag t ? t : values.containsKey(key) ? IntTag.m_128679_(m_128451_(key)) : null; }
	public boolean m_128441_(String key) { return values.containsKey(key); }
	public void m_128473_(String key) { values.remove(key); }
	public Set<String> m_128431_() { return values.keySet(); }
	public boolean m_128456_() { return values.isEmpty(); }

	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag t ? t.m_6426_() : v instanceof ListTag l ? l.m_6426_() : v));
		return copy;
	}

	@Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }
	@Override public int hashCode() { return values.hashCode(); }
	@Override public String toString() { return values.toString(); }
}
