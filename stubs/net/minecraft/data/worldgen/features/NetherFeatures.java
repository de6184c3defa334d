// Stand-in for Minecraft's net.minecraft.data.worldgen.features.NetherFeatures: holds only what this mod calls.
package net.minecraft.data.worldgen.features;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.NetherForestVegetationConfig;

public class NetherFeatures {
	public static final Holder<ConfiguredFeature<NetherForestVegetationConfig, ?>> f_195036_ = Holder.m_205709_(null);
}
