/*
 * Registers the mod's sound events on one DeferredRegister, each through register, which uses the
 * name as the registry path and, via WitherUtils.loc, as the SoundEvent's own location. The fields
 * are initialised in order, and their suppliers run later during Forge's sound event registration,
 * leaving the RegistryObjects empty before that.
 */
package geni.witherutils.registry;

import geni.witherutils.WitherUtils;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's sound events, each under the id of its name.
 */
public class SoundRegistry {

	/**
	 * Declared above the fields because register reads it while the class initialises; placed
	 * below them it would still be null, and the first call would throw.
	 */
	public static final DeferredRegister<SoundEvent> SOUND_TYPES = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, WitherUtils.MODID);

	public static final RegistryObject<SoundEvent> SWOOSH = register("swoosh");
	public static final RegistryObject<SoundEvent> WRINKLYDISTANT = register("wrinklydistant");
	public static final RegistryObject<SoundEvent> HAMMERHIT = register("hammerhit");
	public static final RegistryObject<SoundEvent> JUMP = register("jump");
	public static final RegistryObject<SoundEvent> VISIONON = register("visionon");
	public static final RegistryObject<SoundEvent> VISIONOFF = register("visionoff");
	public static final RegistryObject<SoundEvent> WINGS_FLAP = register("wings_flap");
	public static final RegistryObject<SoundEvent> WATERHIT = register("waterhit");
	public static final RegistryObject<SoundEvent> BUCKET = register("bucket");
	public static final RegistryObject<SoundEvent> SLOT = register("slot");
	public static final RegistryObject<SoundEvent> FILTERMOB = register("filtermob");
	public static final RegistryObject<SoundEvent> FILTERMOBCLEAR = register("filtermobclear");
	public static final RegistryObject<SoundEvent> HANGARDOOROPEN = register("hangardooropen");
	public static final RegistryObject<SoundEvent> HANGARDOORCLOSE = register("hangardoorclose");
	public static final RegistryObject<SoundEvent> BUZZ = register("buzz");
	public static final RegistryObject<SoundEvent> LOSTPOWER = register("lostpower");
	public static final RegistryObject<SoundEvent> REACT = register("react");
	public static final RegistryObject<SoundEvent> BOTTL_ACTION = register("bottl_action");

	/**
	 * The lambda captures name, so each supplier builds its own SoundEvent; register("swoosh")
	 * adds the id swoosh under the mod id, with a SoundEvent for WitherUtils.loc("swoosh").
	 */
	private static RegistryObject<SoundEvent> register(String name) {
		return SOUND_TYPES.register(name, () -> new SoundEvent(WitherUtils.loc(name)));
	}
}
