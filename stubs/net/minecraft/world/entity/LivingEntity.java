// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: holds only what this mod calls (health, effects, hands, fall damage).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import java.util.EnumMap;
import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private final Map<InteractionHand, ItemStack> hands = new HashMap<>();
	private float health = 20.0F;
	private final Map<EquipmentSlot, ItemStack> armor = new EnumMap<>(EquipmentSlot.class);
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	public float f_20883_, f_20884_, f_20885_;
	public boolean f_20890_, f_20899_;

	public LivingEntity(Level level) { super(level); }

	/** Takes its attributes from those registered for its type, and starts at full health. */
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
		supplier.values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(attribute, value)));
		health = m_21233_();
	}

	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
	}

	@Nullable public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
	/** Gives this entity the attribute at its default value (the host's players get Forge's reach this way). */
	protected void addAttribute(Attribute attribute) { attributes.put(attribute, new AttributeInstance(attribute, attribute.m_22082_())); }

	public double m_21133_(Attribute attribute) {
		AttributeInstance instance = m_21051_(attribute);
		return instance == null ? attribute.m_22082_() : instance.m_22135_();
	}

	public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
	@Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
	public boolean m_21224_() { return health <= 0; }

	/** One tick: Forge's update event, movement, then the effects (acting when they say so, running out). */
	@Override
	public void m_8119_() {
		// Forge's result is ignored here, while in Forge a cancelled living update event ends the
		// tick early.
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
		super.m_8119_();
		m_8107_();
		// Each tick stores a new instance one tick shorter, where the game counts down the same
		// instance, so an instance taken from m_21124_ keeps its duration.
		for (MobEffectInstance effect : List.copyOf(effects.values())) {
			if (effect.m_19544_().m_6584_(effect.m_19557_(), effect.m_19564_())) effect.m_19544_().m_6742_(this, effect.m_19564_());
			if (effects.get(effect.m_19544_()) != effect) continue;
			if (effect.m_19557_() <= 1) effects.remove(effect.m_19544_());
			else effects.put(effect.m_19544_(), new MobEffectInstance(effect.m_19544_(), effect.m_19557_() - 1, effect.m_19564_()));
		}
		if (m_6117_()) useTicks++;
	}

	/**
	 * Empty in this stub; the game's version runs the entity's movement and AI step.
	 */
	public void m_8107_() {}

	@Override
	public void m_6074_() {
		health = 0;
		super.m_6074_();
	}

	@Nullable public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
	public ItemStack getItemInHand(InteractionHand hand) { return m_21120_(hand); }
	public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
	public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
	public ItemStack m_21211_() { return useItem; }

	public boolean m_6117_() { return !useItem.m_41619_(); }

	public ItemStack m_6844_(EquipmentSlot slot) {
		if (slot == EquipmentSlot.MAINHAND) return m_21120_(InteractionHand.MAIN_HAND);
		if (slot == EquipmentSlot.OFFHAND) return m_21120_(InteractionHand.OFF_HAND);
		return armor.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND) m_21008_(InteractionHand.MAIN_HAND, stack);
		else if (slot == EquipmentSlot.OFFHAND) m_21008_(InteractionHand.OFF_HAND, stack);
		else armor.put(slot, stack);
	}

	public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
	public float m_6100_() { return 1.0F; }
	public boolean m_6162_() { return false; }
	public MobType m_6336_() { return MobType.f_21640_; }
	/**
	 * Always true here, where the game traces a line between the two entities that solid blocks
	 * can stop.
	 */
	public boolean m_142582_(Entity entity) { return true; }

	/**
	 * Always moves and returns true, where the game needs ground and free space and otherwise
	 * returns false.
	 */
	public boolean m_20984_(double x, double y, double z, boolean broadcast) {
		m_6034_(x, y, z);
		return true;
	}

	public boolean m_7327_(Entity target) { return false; }
	protected void m_6138_() {}
	protected void m_7355_(BlockPos pos, BlockState state) {}
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}
	@Nullable protected SoundEvent m_7975_(DamageSource source) { return null; }
	@Nullable protected SoundEvent m_5592_() { return null; }

	public float m_21223_() { return health; }

	/** Forge's attack event, a raised shield, armour wear, Forge's damage event, then health. */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (health <= 0 || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
		if (amount > 0 && m_21254_() && source.m_7639_() != null && blocksFrom(source.m_7639_().m_20182_())) {
			if (amount >= 3.0F) useItem.m_41622_(1 + (int) Math.floor(amount), this, e -> e.m_21253_());
			return false;
		}
		if (amount <= 0) return false;
		// Armour loses durability but does not lower the damage, unlike the game; there is also no
		// absorption and no invulnerability window after a hit.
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

	public boolean m_7292_(MobEffectInstance effect) {
		if (!m_7301_(effect)) return false;
		// Replaces any current instance, where the game merges the new one into it, keeping the
		// higher amplifier or longer duration.
		effects.put(effect.m_19544_(), effect);
		return true;
	}

	public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
	public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }

	public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
	public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
	private final RandomSource random = RandomSource.m_216327_();
	private ItemStack useItem = ItemStack.f_41583_;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	private int useTicks;
	private boolean sprinting;
	private LivingEntity lastHurtByMob;
	public float f_20887_ = 0.02F;
	public RandomSource m_217043_() { return random; }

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
	public int m_21230_() { return m_6117_() ? useTicks : 0; }
	public InteractionHand m_7655_() { return usedHand; }
	public void m_21253_() { useItem = ItemStack.f_41583_; }

	/** Blocking: using an item whose use animation is BLOCK (the game also waits 5 ticks). */
	public boolean m_21254_() { return m_6117_() && useItem.m_41780_() == UseAnim.BLOCK; }

	/** A raised shield stops only what comes from in front: the way from the source to this entity, level, against the look. */
	private boolean blocksFrom(net.minecraft.world.phys.Vec3 source) {
		net.minecraft.world.phys.Vec3 toSelf = m_20182_().m_82546_(source).m_82541_(), look = m_20252_(1.0F);
		return toSelf.f_82479_ * look.f_82479_ + toSelf.f_82481_ * look.f_82481_ < 0.0D;
	}

	public boolean m_6147_() { return false; }
	public boolean m_21255_() { return false; }
	/**
	 * A fixed 0.42, where the game scales it by the block's jump factor and adds Jump Boost.
	 */
	public void m_6135_() { m_20334_(m_20184_().f_82479_, 0.42, m_20184_().f_82481_); }
	public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }
	public void m_6674_(InteractionHand hand) {}
	public LivingEntity m_21214_() { return lastHurtByMob; }

	/**
	 * Always true here; the game refuses some effects, such as poison and regeneration on undead.
	 */
	public boolean m_7301_(MobEffectInstance effect) { return true; }
}
