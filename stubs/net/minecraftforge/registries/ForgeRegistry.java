// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry: a plain id-to-object map in registration order, with raw ids counted in that order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceLocation name;
	private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> keys = new java.util.IdentityHashMap<>();
	private final Map<Integer, V> byId = new java.util.HashMap<>();
	private int nextId;

	public ForgeRegistry(String name) { this.name = new ResourceLocation(name); }

	public ResourceLocation getRegistryName() { return name; }

	@Override
	public void register(ResourceLocation key, V value) { register(key, value, nextId); }

	/** Under the raw id the game gives it; the next registered take the ids after it. */
	public void register(ResourceLocation key, V value, int id) {
		if (byKey.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key + " in " + name);
		byKey.put(key, value);
		keys.put(value, key);
		byId.put(id, value);
		nextId = Math.max(nextId, id + 1);
	}

	public V getValue(int id) { return byId.get(id); }

	@Override public ResourceLocation getKey(V value) { return keys.get(value); }
	@Override public V getValue(ResourceLocation key) { return byKey.get(key); }
	@Override public boolean containsKey(ResourceLocation key) { return byKey.containsKey(key); }
	@Override public Collection<V> getValues() { return byKey.values(); }
}
