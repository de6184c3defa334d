/*
 * Registers eight enchantments with ENCHANT_TYPES, each supplied by its class's no-argument
 * constructor reference, and keeps SPIKE_POWER as a second name for the SPIKES entry instead of
 * registering it again. Code that reads either name after the enchantment registry event gets the
 * same enchantment.
 */
package geni.witherutils.registry;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.enchant.EnergyEnchantment;
import geni.witherutils.common.enchant.FeatherFallEnchantment;
import geni.witherutils.common.enchant.JumpingEnchantment;
import geni.witherutils.common.enchant.NightVisionEnchantment;
import geni.witherutils.common.enchant.SolarPowerEnchantment;
import geni.witherutils.common.enchant.SpikesEnchantment;
import geni.witherutils.common.enchant.SprintingEnchantment;
import geni.witherutils.common.enchant.SquidJumpEnchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's enchantments: the armour, shield and item upgrades.
 */
public class EnchantRegistry {

	/**
	 * Entries below stay pending until the enchantment registry event fires; the constructor
	 * references run only then.
	 */
	public static final DeferredRegister<Enchantment> ENCHANT_TYPES = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, WitherUtils.MODID);

	/**
	 * Each registry name becomes the enchantment's id in the mod's namespace, which is how
	 * enchanted items store it, so renaming one would leave existing items holding an id that no
	 * longer resolves.
	 */
	public static final RegistryObject<Enchantment> ENERGY_ARMOR = ENCHANT_TYPES.register("energy_armor", EnergyEnchantment::new);
	public static final RegistryObject<Enchantment> FEATHER_FALL = ENCHANT_TYPES.register("feather_fall", FeatherFallEnchantment::new);
	/**
	 * A constructor reference works here because the class takes no arguments; a class that needed
	 * arguments would need a lambda like the ones in EffectRegistry.
	 */
	public static final RegistryObject<Enchantment> JUMPING = ENCHANT_TYPES.register("jumping", JumpingEnchantment::new);
	public static final RegistryObject<Enchantment> NIGHT_VISION = ENCHANT_TYPES.register("night_vision", NightVisionEnchantment::new);
	public static final RegistryObject<Enchantment> SOLAR_POWER = ENCHANT_TYPES.register("solar_power", SolarPowerEnchantment::new);
	/**
	 * SPIKE_POWER below points to this same RegistryObject, so "spikes" is registered exactly once
	 * and both fields always return the same instance.
	 */
	public static final RegistryObject<Enchantment> SPIKES = ENCHANT_TYPES.register("spikes", SpikesEnchantment::new);
	public static final RegistryObject<Enchantment> SPRINTING = ENCHANT_TYPES.register("sprinting", SprintingEnchantment::new);
	/**
	 * Registry names must be lower case with underscores allowed, as in "squid_jump"; upper case
	 * letters would be rejected as an invalid resource location.
	 */
	public static final RegistryObject<Enchantment> SQUID_JUMP = ENCHANT_TYPES.register("squid_jump", SquidJumpEnchantment::new);

	/**
	 * The helmet's spike power upgrade is the spikes enchantment worn on the head.
	 */
	public static final RegistryObject<Enchantment> SPIKE_POWER = SPIKES;
}
