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

public class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private final Map<InteractionHand, ItemStack> hands = new HashMap<>();
	private float health = 20.0F;
	private final Map<EquipmentSlot, ItemStack> armor = new HashMap<>();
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

	/** One game tick: the entity's own movement, then its living step (aiStep). */
	@Override
	public void m_8119_() {
		super.m_8119_();
		m_8107_();
	}

	public void m_8107_() {}

	@Override
	public void m_6074_() {
		health = 0;
		super.m_6074_();
	}

	@Nullable public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
	public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
	public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
	public ItemStack m_21211_() { return ItemStack.f_41583_; }
	public boolean m_6117_() { return false; }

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
	public boolean m_142582_(Entity entity) { return true; }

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
		effects.put(effect.m_19544_(), effect);
		return true;
	}

	public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
	public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }

	public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
	public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
}
