// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: holds only what this mod calls (health, effects ticking, hands and equipment, using an item and shield blocking, the hurt path with Forge's attack and damage events, fall damage).
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private final Map<InteractionHand, ItemStack> hands = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> armor = new EnumMap<>(EquipmentSlot.class);
	private final RandomSource random = RandomSource.m_216327_();
	private float health = 20.0F;
	private ItemStack useItem = ItemStack.f_41583_;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	private int useTicks;
	private boolean sprinting;
	private LivingEntity lastHurtByMob;
	public boolean f_20899_;
	public float f_20883_;
	public float f_20887_ = 0.02F;

	public LivingEntity(Level level) { super(level); }

	public float m_21223_() { return health; }
	public void m_21153_(float health) { this.health = health; }
	public RandomSource m_217043_() { return random; }

	/** Forge's attack event, a raised shield, armour wear, Forge's damage event, then health. */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (health <= 0 || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
		if (amount > 0 && m_21254_() && source.m_7639_() != null) {
			if (amount >= 3.0F) useItem.m_41622_(1 + (int) Math.floor(amount), this, e -> e.m_21253_());
			return false;
		}
		if (amount <= 0) return false;
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack piece = m_6844_(slot);
			if (slot.m_20743_() == EquipmentSlot.Type.ARMOR && piece.m_41720_() instanceof ArmorItem)
				piece.m_41622_((int) Math.max(1.0F, amount / 4.0F), this, e -> {});
		}
		LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(damage) || damage.getAmount() <= 0) return false;
		health = Math.max(0, health - damage.getAmount());
		if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker;
		return true;
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
		if (damage <= 0) return false;
		m_6469_(source, damage);
		return true;
	}

	/** One tick: Forge's update event, movement, then the effects (acting when they say so, running out). */
	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
		super.m_8119_();
		for (MobEffectInstance effect : List.copyOf(effects.values())) {
			if (effect.m_19544_().m_6584_(effect.m_19557_(), effect.m_19564_())) effect.m_19544_().m_6742_(this, effect.m_19564_());
			if (effects.get(effect.m_19544_()) != effect) continue;
			if (effect.m_19557_() <= 1) effects.remove(effect.m_19544_());
			else effects.put(effect.m_19544_(), new MobEffectInstance(effect.m_19544_(), effect.m_19557_() - 1, effect.m_19564_()));
		}
		if (m_6117_()) useTicks++;
	}

	public boolean m_7292_(MobEffectInstance effect) {
		effects.put(effect.m_19544_(), effect);
		return true;
	}

	public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
	public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
	public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }

	public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
	public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
	public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
	public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

	public ItemStack m_6844_(EquipmentSlot slot) {
		if (slot == EquipmentSlot.MAINHAND) return m_21205_();
		if (slot == EquipmentSlot.OFFHAND) return m_21206_();
		return armor.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND) m_21008_(InteractionHand.MAIN_HAND, stack);
		else if (slot == EquipmentSlot.OFFHAND) m_21008_(InteractionHand.OFF_HAND, stack);
		else armor.put(slot, stack);
	}

	/** The slot a stack is worn in: the item's own answer, an armour item's slot, else the main hand. */
	public static EquipmentSlot m_147233_(ItemStack stack) {
		EquipmentSlot slot = stack.m_41720_().getEquipmentSlot(stack);
		if (slot != null) return slot;
		return stack.m_41720_() instanceof ArmorItem armorItem ? armorItem.m_40402_() : EquipmentSlot.MAINHAND;
	}

	public void m_6672_(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (!stack.m_41619_() && !m_6117_()) {
			useItem = stack;
			usedHand = hand;
			useTicks = 0;
		}
	}

	public boolean m_6117_() { return !useItem.m_41619_(); }
	public ItemStack m_21211_() { return useItem; }
	public int m_21230_() { return m_6117_() ? useTicks : 0; }
	public InteractionHand m_7655_() { return usedHand; }
	public void m_21253_() { useItem = ItemStack.f_41583_; }

	/** Blocking: using an item whose use animation is BLOCK (the game also waits 5 ticks). */
	public boolean m_21254_() { return m_6117_() && useItem.m_41780_() == UseAnim.BLOCK; }

	public boolean m_6147_() { return false; }
	public boolean m_21255_() { return false; }
	public void m_6135_() { m_20334_(m_20184_().f_82479_, 0.42, m_20184_().f_82481_); }
	public boolean m_20142_() { return sprinting; }
	public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }
	public void m_6674_(InteractionHand hand) {}
	public LivingEntity m_21214_() { return lastHurtByMob; }
}
