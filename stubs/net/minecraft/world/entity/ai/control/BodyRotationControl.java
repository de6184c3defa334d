// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.BodyRotationControl: holds only what this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class BodyRotationControl {
	public BodyRotationControl(Mob mob) {}

	public void m_8121_() {}
}
