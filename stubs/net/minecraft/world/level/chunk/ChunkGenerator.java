// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator: holds only what this mod calls; world generation is inert.
package net.minecraft.world.level.chunk;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.biome.BiomeSource;

public abstract class ChunkGenerator {
	public final BiomeSource f_62137_;

	public ChunkGenerator(BiomeSource biomeSource) { this.f_62137_ = biomeSource; }

	protected abstract Codec<? extends ChunkGenerator> m_6909_();

	public int m_6337_() { return 63; }
}
