// Stand-in for Minecraft's net.minecraft.util.Mth: holds only what this mod calls.
package net.minecraft.util;

public class Mth {
	public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
	public static double m_14008_(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
	public static float m_14031_(float value) { return (float) Math.sin(value); }
	public static float m_14089_(float value) { return (float) Math.cos(value); }
	public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
	public static double m_14185_(double value) { return value - Math.floor(value); }
}
