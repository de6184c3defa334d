// Stand-in for Industrial Foregoing's com.buuz135.industrial.IndustrialForegoing: registers its fertilizer item, and hands its fertilizer registry to the functions other mods send it; keeps what they register.
package com.buuz135.industrial;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class IndustrialForegoing {
	public static final String MODID = "industrialforegoing";
	public static final ResourceLocation FERTILIZER_ITEM = new ResourceLocation(MODID, "fertilizer");
	/** The fertilizers other mods registered. */
	public static final IForgeRegistry<Object> FERTILIZERS = new ForgeRegistry<>(MODID + ":fertilizer");

	/** Its items, as the game registers them. */
	public static void registerItems() {
		if (!ForgeRegistries.ITEMS.containsKey(FERTILIZER_ITEM)) ForgeRegistries.ITEMS.register(FERTILIZER_ITEM, new Item(new Item.Properties()));
	}

	/** Reads the messages sent to it: a "getIndustrialForegoing" function is called with the fertilizer registry. */
	@SuppressWarnings("unchecked")
	public static void processIMC() {
		InterModComms.getMessages(MODID).filter(m -> m.method().equals("getIndustrialForegoing"))
				.forEach(m -> ((Function<IForgeRegistry<?>, ?>) m.messageSupplier().get()).apply(FERTILIZERS));
	}
}
