// Stand-in for Minecraft's net.minecraft.resources.RegistryLookupCodec: holds only what this mod calls.
package net.minecraft.resources;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;

public final class RegistryLookupCodec<E> extends MapCodec<Registry<E>> {
	public static <E> RegistryLookupCodec<E> m_135622_(ResourceKey<? extends Registry<E>> registryKey) { return new RegistryLookupCodec<>(); }
}
