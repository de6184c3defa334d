// Stand-in for Minecraft's net.minecraft.world.level.levelgen.FlatLevelSource: holds only what this mod calls; world generation is inert.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;

public class FlatLevelSource extends ChunkGenerator {
	private final FlatLevelGeneratorSettings settings;

	public FlatLevelSource(FlatLevelGeneratorSettings settings) {
		super(null);
		this.settings = settings;
	}

	public FlatLevelGeneratorSettings m_64191_() { return settings; }

	@Override
	protected Codec<? extends ChunkGenerator> m_6909_() { return Codec.token(); }
}
