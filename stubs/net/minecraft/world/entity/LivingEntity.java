// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: holds only what this mod calls (health, effects, hands, fall damage).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private final Map<InteractionHand, ItemStack> hands = new HashMap<>();
	private float health = 20.0F;

	public LivingEntity(Level level) { super(level); }

	public float m_21223_() { return health; }
	public void m_21153_(float health) { this.health = health; }

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (amount <= 0 || health <= 0) return false;
		health = Math.max(0, health - amount);
		return true;
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
		if (damage <= 0) return false;
		m_6469_(source, damage);
		return true;
	}

	public boolean m_7292_(MobEffectInstance effect) {
		if (!m_7301_(effect)) return false;
		effects.put(effect.m_19544_(), effect);
		return true;
	}

	public boolean m_7301_(MobEffectInstance effect) { return true; }

	public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

	public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
	public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
	public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
}
