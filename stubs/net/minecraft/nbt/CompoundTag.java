// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: a plain key-value tag holding only what this mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Values sit as plain Java objects, unlike the game in these ways: m_128365_ returns the new tag,
 * not the one it replaced; m_128342_ returns a UUID for a missing or non-array value where the
 * game throws; m_6426_ shares IntArrayTag arrays where the game copies them; toString prints map
 * form, not SNBT.
 */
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
	public void m_128362_(String key, java.util.UUID uuid) {
		m_128365_(key, new IntArrayTag(new int[] { (int) (uuid.getMostSignificantBits() >> 32), (int) uuid.getMostSignificantBits(), (int) (uuid.getLeastSignificantBits() >> 32), (int) uuid.getLeastSignificantBits() }));
	}
	public boolean m_128403_(String key) { return values.get(key) instanceof IntArrayTag t && t.m_128648_().length == 4; }

	public java.util.UUID m_128342_(String key) {
		int[] v = values.get(key) instanceof IntArrayTag t ? t.m_128648_() : new int[4];
		return new java.util.UUID((long) v[0] << 32 | v[1] & 0xFFFFFFFFL, (long) v[2] << 32 | v[3] & 0xFFFFFFFFL);
	}
	public void putBoolean(String key, boolean value) { m_128379_(key, value); }
	public boolean getBoolean(String key) { return m_128471_(key); }
	public void m_128350_(String key, float value) { values.put(key, value); }
	public Tag m_128365_(String key, Tag value) { values.put(key, value); return value; }

	public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : values.get(key) instanceof Boolean b ? (b ? 1 : 0) : 0; }
	public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b ? b : m_128451_(key) != 0; }
	public float m_128457_(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0.0F; }
	public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
	public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
	public ListTag m_128437_(String key, int elementType) {
		return values.get(key) instanceof ListTag list && (list.isEmpty() || list.m_7264_() == elementType) ? list : new ListTag();
	}
	public boolean m_128441_(String key) { return values.containsKey(key); }
	public void m_128473_(String key) { values.remove(key); }
	public boolean m_128456_() { return values.isEmpty(); }

	/** A copy: nested compounds and lists are copied, other values are immutable. */
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag t ? t.m_6426_() : v instanceof ListTag l ? l.m_6426_() : v));
		return copy;
	}

	@Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }
	@Override public int hashCode() { return values.hashCode(); }
	@Override public String toString() { return values.toString(); }
}
