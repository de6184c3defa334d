/*
 * Runs common setup: when a mod with id "bigreactors" is loaded, it registers this mod's fluids
 * with that mod's moderator registry, and then it sets up the packet registry either way.
 */
package geni.witherutils.registry;

import it.zerono.mods.extremereactors.api.reactor.ModeratorsRegistry;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class CommonRegistry {

	public static void onCommonSetup(FMLCommonSetupEvent event) {
		// Moderators are registered only when the other mod is present.
		if (ModList.get().isLoaded("bigreactors"))
			registerModerators();

		// Runs whether or not the other mod is loaded.
		PacketRegistry.setup();

	}

	private static void registerModerators() {
		// Still and flowing ids are registered separately with the same four floats, except the
		// redresin and portium flowing entries, which take lower values.
		ModeratorsRegistry.registerFluid("witherutils:bluelimbo", 0.66f, 0.9f, 1.0f, 0.6f);
		ModeratorsRegistry.registerFluid("witherutils:bluelimbo_flowing", 0.66f, 0.9f, 1.0f, 0.6f);
		ModeratorsRegistry.registerFluid("witherutils:redresin", 0.75f, 0.55f, 1.6f, 2.5f);
		ModeratorsRegistry.registerFluid("witherutils:redresin_flowing", 0.65f, 0.45f, 1.5f, 2.5f);
		ModeratorsRegistry.registerFluid("witherutils:coldslush", 0.66f, 0.95f, 6f, 3f);
		ModeratorsRegistry.registerFluid("witherutils:coldslush_flowing", 0.66f, 0.95f, 6f, 3f);
		ModeratorsRegistry.registerFluid("witherutils:portium", 0.9f, 0.75f, 2f, 2f);
		ModeratorsRegistry.registerFluid("witherutils:portium_flowing", 0.75f, 0.6f, 1.8f, 2f);
		
	}
}
