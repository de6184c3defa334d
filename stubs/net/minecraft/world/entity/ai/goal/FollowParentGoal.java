// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.FollowParentGoal: holds only what this mod calls (not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
	public FollowParentGoal(Animal animal, double speed) {}

	@Override public boolean m_8036_() { return false; }
}
