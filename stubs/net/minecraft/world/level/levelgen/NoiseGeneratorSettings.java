// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseGeneratorSettings: holds only what this mod calls.
package net.minecraft.world.level.levelgen;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

public class NoiseGeneratorSettings {
	public static final Codec<Supplier<NoiseGeneratorSettings>> f_64431_ = Codec.token();
}
