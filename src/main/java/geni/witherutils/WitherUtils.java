package geni.witherutils;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import geni.witherutils.base.common.config.common.IntegrationConfig;
import geni.witherutils.base.common.integration.industrialforegoing.IndustrialForegoing_Active;
import geni.witherutils.common.item.withersteel.armor.upgrades.squidring.SquidRingUpgrade;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.registry.BlockDecoRegistry;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.CommonRegistry;
import geni.witherutils.registry.EffectRegistry;
import geni.witherutils.registry.EnchantRegistry;
import geni.witherutils.registry.ItemRegistry;
import geni.witherutils.registry.ParticleRegistry;
import geni.witherutils.registry.SoundRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(WitherUtils.MODID)
public class WitherUtils {

	public static final String MODID = "witherutils";

	public static final Logger LOGGER = LogManager.getLogger(MODID);

	public static final CreativeModeTab TABWU_BLOCKS = new CreativeModeTab("witherutils_blocks") {
		@Override
		public ItemStack m_6976_() {
			return new ItemStack(BlockDecoRegistry.STONE01.get());
		}
	};

	public static final CreativeModeTab TABWU_ITEMS = new CreativeModeTab("witherutils_items") {
		@Override
		public ItemStack m_6976_() {
			return new ItemStack(BlockRegistry.WITHERSAND.get());
		}
	};

	public WitherUtils() {
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHandler.spec);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, IntegrationConfig.spec);

		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		BlockRegistry.BLOCK_TYPES.register(bus);
		ItemRegistry.ITEM_TYPES.register(bus);
		BlockDecoRegistry.BLOCK_TYPES.register(bus);
		BlockDecoRegistry.BLOCKITEM_TYPES.register(bus);
		ParticleRegistry.PARTICLE_TYPES.register(bus);
		EnchantRegistry.ENCHANT_TYPES.register(bus);
		EffectRegistry.EFFECT_TYPES.register(bus);
		SoundRegistry.SOUND_TYPES.register(bus);

		bus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, CommonRegistry::onCommonSetup);
		bus.addListener(EventPriority.NORMAL, false, InterModEnqueueEvent.class, WitherUtils::onInterModEnqueue);
		if (FMLEnvironment.dist.isClient())
			bus.register(new SquidRingUpgrade());
	}

	/**
	 * Offers the Farmer's fertilizer to Industrial Foregoing when it is present and the
	 * integration is enabled.
	 */
	private static void onInterModEnqueue(InterModEnqueueEvent event) {
		if (ModList.get().isLoaded("industrialforegoing") && IntegrationConfig.ENABLEINDUSTRIALFOREGOING.get())
			IndustrialForegoing_Active.sendComms();
	}

	public static ResourceLocation loc(String path) {
		return new ResourceLocation(MODID, path);
	}
}
