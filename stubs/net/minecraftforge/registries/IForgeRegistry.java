// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry: holds only what this mod calls.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
	void register(ResourceLocation key, V value);

	/** Registers under the active mod's namespace (the stand-in's: witherutils). */
	default void register(String key, V value) { register(new ResourceLocation("witherutils", key), value); }
	ResourceLocation getKey(V value);
	V getValue(ResourceLocation key);
	boolean containsKey(ResourceLocation key);
	Collection<V> getValues();
}
