// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator: holds only what this mod calls; world generation is inert (1.18.0 form).
package net.minecraft.world.level.levelgen;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class NoiseBasedChunkGenerator extends ChunkGenerator {
	public final Registry<NormalNoise.NoiseParameters> f_188604_;
	public final long f_64333_;
	public final Supplier<NoiseGeneratorSettings> f_64318_;

	public NoiseBasedChunkGenerator(Registry<NormalNoise.NoiseParameters> noises, BiomeSource biomeSource, long seed, Supplier<NoiseGeneratorSettings> settings) {
		super(biomeSource);
		this.f_188604_ = noises;
		this.f_64333_ = seed;
		this.f_64318_ = settings;
	}

	@Override
	protected Codec<? extends ChunkGenerator> m_6909_() { return Codec.token(); }
}
