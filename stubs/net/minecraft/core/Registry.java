// Stand-in for Minecraft's net.minecraft.core.Registry: holds only what this mod calls (the recipe type registry, the item registry read through Forge's, and the noise registry key).
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * For the item registry, m_7745_ reads Forge's items and never the map that m_122965_ fills,
 * unlike the game, where get returns what register stored.
 */
public class Registry<T> {
	public static final Registry<RecipeType<?>> f_122864_ = new Registry<>(null);
	public static final net.minecraft.resources.ResourceKey<Registry<net.minecraft.world.level.levelgen.synth.NormalNoise.NoiseParameters>> f_194568_ = net.minecraft.resources.ResourceKey.m_135788_(new ResourceLocation("worldgen/noise"));
	public static final Registry<Item> f_122827_ = new Registry<>(id -> ForgeRegistries.ITEMS.getValue(id));

	private final Map<ResourceLocation, T> entries = new HashMap<>();
	private final Function<ResourceLocation, T> lookup;

	public Registry() { this(null); }

	private Registry(Function<ResourceLocation, T> lookup) { this.lookup = lookup; }

	public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
		registry.entries.put(id, value);
		return value;
	}

	public T m_7745_(ResourceLocation id) { return lookup != null ? lookup.apply(id) : entries.get(id); }
}
