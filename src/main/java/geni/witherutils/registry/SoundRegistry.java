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

	public static final DeferredRegister<SoundEvent> SOUND_TYPES = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, WitherUtils.MODID);

	public static final RegistryObject<SoundEvent> SWOOSH = register("swoosh");
	public static final RegistryObject<SoundEvent> WRINKLYDISTANT = register("wrinklydistant");
	public static final RegistryObject<SoundEvent> HAMMERHIT = register("hammerhit");
	public static final RegistryObject<SoundEvent> BUZZ = register("buzz");
	public static final RegistryObject<SoundEvent> LOSTPOWER = register("lostpower");
	public static final RegistryObject<SoundEvent> REACT = register("react");

	private static RegistryObject<SoundEvent> register(String name) {
		return SOUND_TYPES.register(name, () -> new SoundEvent(WitherUtils.loc(name)));
	}
}
