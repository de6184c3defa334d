// Stand-in for Minecraft's net.minecraft.util.RandomSource: a java.util.Random, so the 1.18 (Random) and 1.19 (RandomSource) forms of the mod's code both take it.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
	public RandomSource(long seed) { super(seed); }

	public static RandomSource m_216327_() { return new RandomSource(System.nanoTime()); }
	public static RandomSource m_216335_(long seed) { return new RandomSource(seed); }
}
