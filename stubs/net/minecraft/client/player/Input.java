// Stand-in for Minecraft's net.minecraft.client.player.Input: holds only what this mod calls.
package net.minecraft.client.player;

public class Input {
	public float f_108567_;

	public boolean m_108577_() { return f_108567_ > 1.0E-5F; }
}
