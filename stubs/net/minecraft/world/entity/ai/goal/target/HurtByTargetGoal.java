// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal: holds only what this mod calls (not run).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) { super(mob, true); }

	@Override public boolean m_8036_() { return false; }
	public HurtByTargetGoal m_26044_(Class<?>... reinforcementTypes) { return this; }
}
