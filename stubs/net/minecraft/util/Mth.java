// Stand-in for Minecraft's net.minecraft.util.Mth: holds only what this mod calls.
package net.minecraft.util;

public class Mth {
	/**
	 * When min exceeds max this throws from nextInt; Minecraft returns min.
	 */
	public static int m_14072_(java.util.Random random, int min, int max) { return random.nextInt(max - min + 1) + min; }
	public static int m_14045_(int value, int min, int max) { return value < min ? min : Math.min(value, max); }
	public static double m_14008_(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
	/**
	 * This and m_14089_ compute exactly; Minecraft reads a precomputed 65536-entry table, so
	 * results can differ slightly.
	 */
	public static float m_14031_(float value) { return (float) Math.sin(value); }
	public static float m_14089_(float value) { return (float) Math.cos(value); }
	public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
	public static double m_14185_(double value) { return value - Math.floor(value); }
	public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
	public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
	public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
	public static int m_14165_(double value) { return (int) Math.ceil(value); }
	public static int m_14167_(float value) { return (int) Math.ceil(value); }

	public static float m_14177_(float value) {
		float wrapped = value % 360.0F;
		if (wrapped >= 180.0F) wrapped -= 360.0F;
		if (wrapped < -180.0F) wrapped += 360.0F;
		return wrapped;
	}

	public static float m_14121_(float value, float target, float maxDelta) {
		maxDelta = Math.abs(maxDelta);
		return value < target ? m_14036_(value + maxDelta, value, target) : m_14036_(value - maxDelta, target, value);
	}

	public static float m_14145_(float a, float b) { return Math.abs(m_14177_(b - a)); }

	public static float m_14148_(float value, float target, float maxDelta) {
		float difference = m_14177_(target - value);
		return m_14121_(value, value + difference, maxDelta);
	}
}
