// Stand-in for Minecraft's net.minecraft.world.level.levelgen.carver.WorldCarver: holds only what this mod calls; world generation is inert, so nothing is carved.
package net.minecraft.world.level.levelgen.carver;

import com.mojang.serialization.Codec;

public abstract class WorldCarver<C extends CarverConfiguration> {
	public WorldCarver(Codec<C> codec) {}

	public ConfiguredWorldCarver<C> m_65063_(C config) { return new ConfiguredWorldCarver<>(this, config); }
}
