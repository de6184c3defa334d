// Stand-in for Minecraft's net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings: holds only what this mod calls.
package net.minecraft.world.level.levelgen.flat;

import com.mojang.serialization.Codec;

public class FlatLevelGeneratorSettings {
	public static final Codec<FlatLevelGeneratorSettings> f_70347_ = Codec.token();
}
