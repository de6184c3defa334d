// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal: holds only what this mod calls (not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class MoveTowardsRestrictionGoal extends Goal {
	public MoveTowardsRestrictionGoal(PathfinderMob mob, double speed) {}

	@Override public boolean m_8036_() { return false; }
}
