/*
 * Registers four mob effects with EFFECT_TYPES, each created lazily by a supplier from its own
 * class with a MobEffectCategory and an int literal. FEAR is the only one given the HARMFUL
 * category; the other three are BENEFICIAL.
 */
package geni.witherutils.registry;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.effect.FearEffect;
import geni.witherutils.common.effect.FeatherFallEffect;
import geni.witherutils.common.effect.SolarPowerEffect;
import geni.witherutils.common.effect.SpikePowerEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's mob effects.
 */
public class EffectRegistry {

	/**
	 * Holds the effects until the mob-effect registry event; get() on the fields below only works
	 * after that event.
	 */
	public static final DeferredRegister<MobEffect> EFFECT_TYPES = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, WitherUtils.MODID);

	/**
	 * The category is passed straight to FearEffect's constructor; the literal after it is kept as
	 * written.
	 */
	public static final RegistryObject<MobEffect> FEAR = EFFECT_TYPES.register("fear", () -> new FearEffect(MobEffectCategory.HARMFUL, 0x2B1B3F));
	public static final RegistryObject<MobEffect> FEATHERFALLING = EFFECT_TYPES.register("featherfalling", () -> new FeatherFallEffect(MobEffectCategory.BENEFICIAL, 0xE8E8E8));
	public static final RegistryObject<MobEffect> SOLARPOWER = EFFECT_TYPES.register("solarpower", () -> new SolarPowerEffect(MobEffectCategory.BENEFICIAL, 0xF5D442));
	/**
	 * Shares its registry-name stem with the spikes enchantment in EnchantRegistry, but this is a
	 * separate object in a separate registry.
	 */
	public static final RegistryObject<MobEffect> SPIKEPOWER = EFFECT_TYPES.register("spikepower", () -> new SpikePowerEffect(MobEffectCategory.BENEFICIAL, 0x8B1E1E));
}
