// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeSource: holds only what this mod calls.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

public abstract class BiomeSource {
	public static final Codec<BiomeSource> f_47888_ = Codec.token();
}
