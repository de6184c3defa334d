// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.WrappedGoal: holds only what this mod calls.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal {
	private final int priority;
	private final Goal goal;
	boolean running;

	public WrappedGoal(int priority, Goal goal) {
		this.priority = priority;
		this.goal = goal;
	}

	public Goal m_26015_() { return goal; }
	public boolean m_7620_() { return running; }
}
