package geni.witherutils.common.item.withersteel.armor;

import geni.witherutils.registry.ItemRegistry;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The wither steel armour material: durability, defence, toughness and knockback resistance per
 * piece.
 */
public enum WitherSteelArmorMaterial implements ArmorMaterial {

	WITHERSTEEL("withersteel", 40, new int[] { 3, 6, 8, 3 }, 3.0F, 0.1F);

	private static final int[] BASE_DURABILITY = { 13, 15, 16, 11 };

	private final String name;
	private final int durabilityMultiplier;
	private final int[] defense;
	private final float toughness;
	private final float knockbackResistance;

	WitherSteelArmorMaterial(String name, int durabilityMultiplier, int[] defense, float toughness, float knockbackResistance) {
		this.name = name;
		this.durabilityMultiplier = durabilityMultiplier;
		this.defense = defense;
		this.toughness = toughness;
		this.knockbackResistance = knockbackResistance;
	}

	/**
	 * Durability of the piece in the slot: feet 520, legs 600, chest 640, head 440.
	 */
	@Override
	public int m_7366_(EquipmentSlot slot) {
		return BASE_DURABILITY[slot.m_20749_()] * durabilityMultiplier;
	}

	@Override
	public int m_7365_(EquipmentSlot slot) {
		return defense[slot.m_20749_()];
	}

	@Override
	public float m_6651_() {
		return toughness;
	}

	@Override
	public float m_6649_() {
		return knockbackResistance;
	}

	@Override
	public int m_6646_() {
		return 15;
	}

	@Override
	public SoundEvent m_7344_() {
		return SoundEvents.f_11679_;
	}

	/**
	 * The wither steel ingot, the same item the armour pieces take for repair.
	 */
	@Override
	public Ingredient m_6230_() {
		return Ingredient.m_43929_(ItemRegistry.WITHERSTEELINGOT.get());
	}

	@Override
	public String m_6082_() {
		return name;
	}
}
