// Stand-in for Minecraft's net.minecraft.util.RandomSource: a java.util.Random, so the 1.18 (Random) and 1.19 (RandomSource) forms of the mod's code both take it.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
	public RandomSource(long seed) { super(seed); }

	public boolean m_188499_() { return nextBoolean(); }
	public double m_188500_() { return nextDouble(); }
	public float m_188501_() { return nextFloat(); }
	public int m_188503_(int bound) { return nextInt(bound); }

	public static RandomSource m_216327_() { return new RandomSource(System.nanoTime()); }
	public static RandomSource m_216335_(long seed) { return new RandomSource(seed); }
}
