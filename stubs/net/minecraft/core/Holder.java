// Stand-in for Minecraft's net.minecraft.core.Holder: holds only what this mod calls (a registry entry's key).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;

		public Reference(ResourceKey<T> key) { this.key = key; }

		public ResourceKey<T> m_205785_() { return key; }
	}
}
