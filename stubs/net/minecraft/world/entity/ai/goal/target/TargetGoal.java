// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.TargetGoal: holds only what this mod calls (not run).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
	protected final Mob f_26135_;

	public TargetGoal(Mob mob, boolean mustSee) { this.f_26135_ = mob; }

	/**
	 * This only checks that a target is set; the game also checks its life, range and sight.
	 */
	@Override public boolean m_8045_() { return f_26135_.m_5448_() != null; }
	@Override public void m_8041_() { f_26135_.m_6710_(null); }
	protected double m_7623_() { return f_26135_.m_21133_(Attributes.f_22277_); }
}
