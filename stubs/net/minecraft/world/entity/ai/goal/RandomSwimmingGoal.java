// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomSwimmingGoal: holds only what this mod calls (not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RandomSwimmingGoal extends RandomStrollGoal {
	public RandomSwimmingGoal(PathfinderMob mob, double speed, int interval) { super(mob, speed); }

	@Override public boolean m_8036_() { return false; }
}
