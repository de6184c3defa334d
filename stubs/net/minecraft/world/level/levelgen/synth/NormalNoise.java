// Stand-in for Minecraft's net.minecraft.world.level.levelgen.synth.NormalNoise: holds only what this mod calls.
package net.minecraft.world.level.levelgen.synth;

public class NormalNoise {
	public static class NoiseParameters {
	}
}
