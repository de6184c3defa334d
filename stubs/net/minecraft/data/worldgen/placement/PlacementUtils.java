// Stand-in for Minecraft's net.minecraft.data.worldgen.placement.PlacementUtils: holds only what this mod calls; registered placed features go into BuiltinRegistries.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

/**
 * f_195359_ is an anonymous modifier with an empty body here, where the game's field holds a
 * working placement modifier.
 */
public class PlacementUtils {
	public static final PlacementModifier f_195359_ = new PlacementModifier() {};

	@SuppressWarnings("unchecked")
	public static Holder<PlacedFeature> m_206513_(String id, Holder<? extends ConfiguredFeature<?, ?>> feature, PlacementModifier... modifiers) {
		return Holder.m_205709_(Registry.m_122965_(BuiltinRegistries.f_194653_, new ResourceLocation(id), new PlacedFeature((Holder<ConfiguredFeature<?, ?>>) feature, List.of(modifiers))));
	}
}
