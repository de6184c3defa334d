/*
 * Empty class on the Forge mod event bus that declares no handlers.
 */
package geni.witherutils.registry;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BakeEventRegistry {
}
