// Stand-in for Minecraft's net.minecraft.core.Registry: holds only what this mod calls.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	public static final net.minecraft.resources.ResourceKey<Registry<net.minecraft.world.level.levelgen.synth.NormalNoise.NoiseParameters>> f_194568_ = net.minecraft.resources.ResourceKey.m_135788_(new ResourceLocation("worldgen/noise"));

	private final Map<ResourceLocation, T> values = new HashMap<>();

	/** Registers (or, as the game does for a repeated key, replaces) the value under the id. */
	public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
		registry.values.put(id, value);
		return value;
	}

	public T m_7745_(ResourceLocation id) { return values.get(id); }
}
