// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RangedBowAttackGoal: holds only what this mod calls (not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RangedBowAttackGoal<T extends Mob> extends Goal {
	public RangedBowAttackGoal(T mob, double speed, int attackInterval, float attackRadius) {}

	@Override public boolean m_8036_() { return false; }
}
