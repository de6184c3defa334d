// Stand-in for Minecraft's net.minecraft.world.entity.ai.targeting.TargetingConditions: holds only what this mod calls (range and selector).
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
	private double range = -1.0D;
	@Nullable private Predicate<LivingEntity> selector;

	public static TargetingConditions m_148352_() { return new TargetingConditions(); }
	public TargetingConditions m_148355_() { return this; }

	public TargetingConditions m_26883_(double range) {
		this.range = range;
		return this;
	}

	public TargetingConditions m_26888_(@Nullable Predicate<LivingEntity> selector) {
		this.selector = selector;
		return this;
	}

	/**
	 * Only life, selector and plain range count here; the game also checks teams, sight and
	 * invisibility.
	 */
	public boolean m_26885_(@Nullable LivingEntity attacker, LivingEntity target) {
		if (attacker == target || !target.m_6084_()) return false;
		if (selector != null && !selector.test(target)) return false;
		return attacker == null || range < 0 || attacker.m_20280_(target) <= range * range;
	}
}
