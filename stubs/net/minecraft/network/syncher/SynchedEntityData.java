// Stand-in for Minecraft's net.minecraft.network.syncher.SynchedEntityData: a plain map of an entity's synced values (no syncing).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
	private final Map<EntityDataAccessor<?>, Object> items = new HashMap<>();

	public SynchedEntityData(Entity entity) {}

	public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
		// Counts ids per exact class from 0; Minecraft continues after the superclass's ids and
		// rejects ids above 254.
		int id = ID_COUNTS.merge(owner, 1, Integer::sum) - 1;
		return new EntityDataAccessor<>(id, serializer);
	}

	public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
		if (items.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_());
		items.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> key) {
		if (!items.containsKey(key)) throw new IllegalArgumentException("Unknown data accessor " + key.m_135015_());
		return (T) items.get(key);
	}

	public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
		m_135370_(key);
		items.put(key, value);
	}
}
