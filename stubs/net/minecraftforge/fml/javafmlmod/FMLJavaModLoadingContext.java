// Stand-in for Forge's net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: hands the mod the bus the host made for it.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
	private static FMLJavaModLoadingContext instance;
	private final IEventBus modEventBus;

	public FMLJavaModLoadingContext(IEventBus modEventBus) { this.modEventBus = modEventBus; }

	public static FMLJavaModLoadingContext get() { return instance; }
	public static void set(FMLJavaModLoadingContext context) { instance = context; }

	public IEventBus getModEventBus() { return modEventBus; }
}
