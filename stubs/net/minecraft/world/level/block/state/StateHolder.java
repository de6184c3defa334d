// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateHolder: holds only what this mod calls (every combination is built up front, so states compare with ==).
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import com.google.common.collect.ImmutableMap;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
	protected final O owner;
	private final ImmutableMap<Property<?>, Comparable<?>> values;
	Map<Map<Property<?>, Comparable<?>>, S> all;

	protected StateHolder(O owner, ImmutableMap<Property<?>, Comparable<?>> values) {
		this.owner = owner;
		this.values = values;
	}

	public <T extends Comparable<T>> T m_61143_(Property<T> property) {
		Comparable<?> value = values.get(property);
		if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
		return property.getValueClass().cast(value);
	}

	public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
		if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
		Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, value);
		S state = all.get(changed);
		if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
		return state;
	}

	public <T extends Comparable<T>> T getValue(Property<T> property) { return m_61143_(property); }
	public <T extends Comparable<T>, V extends T> S setValue(Property<T> property, V value) { return m_61124_(property, value); }

	public <T extends Comparable<T>> boolean m_61138_(Property<T> property) { return values.containsKey(property); }

	public ImmutableMap<Property<?>, Comparable<?>> m_61148_() { return values; }
	public java.util.Collection<Property<?>> m_61147_() { return values.keySet(); }


	/** The state with the property's next value, the first after the last. */
	public <T extends Comparable<T>> S m_61122_(Property<T> property) {
		java.util.List<T> possible = java.util.List.copyOf(property.m_6908_());
		T next = possible.get((possible.indexOf(m_61143_(property)) + 1) % possible.size());
		return m_61124_(property, next);
	}

	@Override public String toString() { return owner + (values.isEmpty() ? "" : values.toString()); }
}
