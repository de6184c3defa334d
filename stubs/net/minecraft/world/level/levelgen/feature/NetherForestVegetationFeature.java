// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.NetherForestVegetationFeature: holds only what this mod calls; world generation is inert, so it places nothing.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.NetherForestVegetationConfig;

public class NetherForestVegetationFeature extends Feature<NetherForestVegetationConfig> {
	public NetherForestVegetationFeature(Codec<NetherForestVegetationConfig> codec) { super(codec); }

	@Override
	public boolean m_142674_(FeaturePlaceContext<NetherForestVegetationConfig> context) { return false; }
}
