// Stand-in for Mojang's com.mojang.blaze3d.platform.Window: holds only what this mod calls (a fixed-size window).
package com.mojang.blaze3d.platform;

public class Window {
	public int m_85445_() { return 427; }
	public int m_85446_() { return 240; }
}
