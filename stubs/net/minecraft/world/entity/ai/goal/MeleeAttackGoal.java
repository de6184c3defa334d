// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MeleeAttackGoal: holds only what this mod calls (not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
	public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {}

	@Override public boolean m_8036_() { return false; }
}
