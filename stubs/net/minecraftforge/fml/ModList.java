// Stand-in for Forge's net.minecraftforge.fml.ModList: answers from the mod ids the host was started with.
package net.minecraftforge.fml;

import java.util.Set;

public class ModList {
	private static ModList instance = new ModList(Set.of());
	private final Set<String> loaded;

	public ModList(Set<String> loaded) { this.loaded = Set.copyOf(loaded); }

	public static ModList get() { return instance; }
	public static void set(ModList list) { instance = list; }

	public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
