// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.JumpControl: holds only what this mod calls.
package net.minecraft.world.entity.ai.control;

public class JumpControl {
	private boolean jump;

	public void m_24901_() { jump = true; }
}
