// Stand-in for Mojang's com.mojang.blaze3d.platform.Window: holds only what this mod calls (a fixed 854x480 GUI size).
package com.mojang.blaze3d.platform;

public class Window {
	public int m_85445_() { return 854; }
	public int m_85446_() { return 480; }
}
