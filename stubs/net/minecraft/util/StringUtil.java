// Stand-in for Minecraft's net.minecraft.util.StringUtil: holds only what this mod calls.
package net.minecraft.util;

public class StringUtil {
	public static boolean m_14408_(String text) { return text == null || text.isEmpty(); }
}
