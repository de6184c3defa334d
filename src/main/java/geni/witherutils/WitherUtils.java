/*
 * Entry point of the mod. The constructor registers two common configs, attaches every deferred
 * register to the mod event bus, and subscribes the lifecycle listeners; the Forge game bus gets
 * the ritual and biome handlers. On a client it also adds the armour upgrade subscriber and
 * listeners for client setup, model layers and entity renderers, and onClientSetup pairs each menu
 * type with its screen and three block entity types plus the online actor with renderers. Data
 * runs add the recipe provider. At inter-mod enqueue, Industrial Foregoing gets its message when
 * that mod is loaded and the config allows it. loc builds ids in the mod's namespace.
 */
package geni.witherutils;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import geni.witherutils.client.render.layer.ModelLayers;
import geni.witherutils.common.block.actor.activator.ActivatorScreen;
import geni.witherutils.base.common.config.common.IntegrationConfig;
import geni.witherutils.base.common.integration.industrialforegoing.IndustrialForegoing_Active;
import geni.witherutils.common.item.withersteel.armor.upgrades.squidring.SquidRingUpgrade;
import geni.witherutils.client.gui.screen.OnlineScreen;
import geni.witherutils.common.block.actor.clicker.ClickerRenderer;
import geni.witherutils.common.block.actor.clicker.ClickerScreen;
import geni.witherutils.common.block.actor.miner.MinerRenderer;
import geni.witherutils.common.block.actor.miner.MinerScreen;
import geni.witherutils.common.block.actor.online.OnlineRenderer;
import geni.witherutils.common.block.actor.placer.PlacerRenderer;
import geni.witherutils.common.block.actor.placer.PlacerScreen;
import geni.witherutils.common.block.actor.scanner.ScannerScreen;
import geni.witherutils.common.block.basin.WitherBasinScreen;
import geni.witherutils.common.block.suckerbag.SuckerBagScreen;
import geni.witherutils.common.item.filter.block.BlockFilterScreen;
import geni.witherutils.common.item.filter.mob.MobFilterScreen;
import geni.witherutils.common.block.router.RouterScreen;
import geni.witherutils.common.block.furnace.alloy.AlloyFurnaceScreen;
import geni.witherutils.common.block.furnace.electro.ElectroFurnaceScreen;
import geni.witherutils.common.block.farmer.FarmerScreen;
import geni.witherutils.common.block.smartscreen.WallScreenScreen;
import geni.witherutils.common.block.smarttv.SmartTVScreen;
import geni.witherutils.common.item.cutter.WitherCutterScreen;
import geni.witherutils.common.data.generator.Recipes;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.event.WitherMonkRitualEvents;
import geni.witherutils.registry.BlockDecoRegistry;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.CommonRegistry;
import geni.witherutils.registry.ContainerRegistry;
import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.EffectRegistry;
import geni.witherutils.registry.EnchantRegistry;
import geni.witherutils.registry.FluidRegistry;
import geni.witherutils.registry.ItemRegistry;
import geni.witherutils.registry.ParticleRegistry;
import geni.witherutils.registry.RecipeRegistry;
import geni.witherutils.registry.SoundRegistry;
import geni.witherutils.world.event.WitherBiomeEvents;
import geni.witherutils.world.witherlands.registry.Registration;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * The annotation's value is MODID, so the loader ties this class to the same id used for ids,
 * configs and the logger.
 */
@Mod(WitherUtils.MODID)
public class WitherUtils {

	/**
	 * The namespace of every id built by loc, and the name given to the logger below.
	 */
	public static final String MODID = "witherutils";

	public static final Logger LOGGER = LogManager.getLogger(MODID);

	/**
	 * The icon stack is built inside the method, not in the field initializer. The registry entry
	 * is therefore looked up only when the icon is asked for, not when these static tabs are
	 * created before the deferred registers have run.
	 */
	public static final CreativeModeTab TABWU_BLOCKS = new CreativeModeTab("witherutils_blocks") {
		@Override
		public ItemStack m_6976_() {
			return new ItemStack(BlockDecoRegistry.STONE01.get());
		}
	};

	/**
	 * This uses the same lazy lookup as the blocks tab; this tab's icon is the wither sand block.
	 */
	public static final CreativeModeTab TABWU_ITEMS = new CreativeModeTab("witherutils_items") {
		@Override
		public ItemStack m_6976_() {
			return new ItemStack(BlockRegistry.WITHERSAND.get());
		}
	};

	/**
	 * This runs once during mod construction, before any of the lifecycle events it subscribes to.
	 * Registers and listeners must be attached here, because events that have already fired are
	 * not replayed.
	 */
	public WitherUtils() {
		// Both specs are COMMON. This one is given no file name, so it takes the loader's default.
		// The next one names its own file, so the two specs don't share a file.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHandler.spec);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, IntegrationConfig.spec, "witherutils-integration.toml");

		// The mod bus, not the game bus, carries registry and lifecycle events, so the deferred
		// registers and setup listeners below attach to it.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// A deferred register creates its entries only once it is attached to this bus. A register
		// left out of this list would never have its entries created.
		BlockRegistry.BLOCK_TYPES.register(bus);
		ItemRegistry.ITEM_TYPES.register(bus);
		BlockDecoRegistry.BLOCK_TYPES.register(bus);
		BlockDecoRegistry.BLOCKITEM_TYPES.register(bus);
		ParticleRegistry.PARTICLE_TYPES.register(bus);
		EntityRegistry.ENTITY_TYPES.register(bus);
		EntityRegistry.BLOCK_ENTITY_TYPES.register(bus);
		SoundRegistry.SOUND_TYPES.register(bus);
		ContainerRegistry.CONTAINER_TYPES.register(bus);
		EnchantRegistry.ENCHANT_TYPES.register(bus);
		EffectRegistry.EFFECT_TYPES.register(bus);
		FluidRegistry.FLUIDS.register(bus);
		RecipeRegistry.RECIPE_SERIALIZERS.register(bus);
		RecipeRegistry.LOOT_MODIFIERS.register(bus);
		// The Registration registers for blocks, items, features and carvers are attached to the
		// same bus in the same way as the others.
		Registration.BLOCKS.register(bus);
		Registration.ITEMS.register(bus);
		Registration.FEATURES.register(bus);
		Registration.CARVERS.register(bus);

		// Both common-setup handlers listen to the same event at the same priority, so nothing
		// here fixes which one runs first.
		bus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, CommonRegistry::onCommonSetup);
		bus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, EntityRegistry::onCommonSetup);
		// Entity attributes are supplied through their own mod-bus event rather than during common
		// setup.
		bus.addListener(EventPriority.NORMAL, false, EntityAttributeCreationEvent.class, EntityRegistry::registerAttributes);
		// Inter-mod messages and data generation go to the private static handlers below.
		bus.addListener(EventPriority.NORMAL, false, InterModEnqueueEvent.class, WitherUtils::onInterModEnqueue);
		bus.addListener(EventPriority.NORMAL, false, GatherDataEvent.class, WitherUtils::onGatherData);

		// Registering the class object subscribes its static handlers. Registering an instance, as
		// on the next line, subscribes that object's instance handlers.
		MinecraftForge.EVENT_BUS.register(WitherMonkRitualEvents.class);
		MinecraftForge.EVENT_BUS.register(new WitherBiomeEvents());

		// Client-only classes (the upgrade subscriber, screens, renderers and model layers) are
		// only referenced behind this check. A dedicated server therefore never wires these
		// listeners.
		if (FMLEnvironment.dist.isClient()) {
			// This subscriber goes on the mod bus, not the game bus.
			bus.register(new SquidRingUpgrade());
			bus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class, WitherUtils::onClientSetup);
			bus.addListener(EventPriority.NORMAL, false, EntityRenderersEvent.RegisterLayerDefinitions.class, ModelLayers::registerLayerDefinitions);
			bus.addListener(EventPriority.NORMAL, false, EntityRenderersEvent.RegisterRenderers.class, EntityRegistry::registerRenderers);
		}
	}

	/**
	 * Client side: the screens of the menus and the block entity renderers.
	 */
	private static void onClientSetup(FMLClientSetupEvent event) {
		MenuScreens.m_96206_(ContainerRegistry.ACTORACTIVATOR.get(), ActivatorScreen::new);
		MenuScreens.m_96206_(ContainerRegistry.ACTORCLICKER.get(), ClickerScreen::new);
		BlockEntityRenderers.m_173590_(EntityRegistry.ACTORCLICKERBLOCKENTITY.get(), ClickerRenderer::new);
		MenuScreens.m_96206_(ContainerRegistry.ACTORMINER.get(), MinerScreen::new);
		BlockEntityRenderers.m_173590_(EntityRegistry.ACTORMINERBLOCKENTITY.get(), MinerRenderer::new);
		MenuScreens.m_96206_(ContainerRegistry.ACTORPLACER.get(), PlacerScreen::new);
		BlockEntityRenderers.m_173590_(EntityRegistry.ACTORPLACERBLOCKENTITY.get(), PlacerRenderer::new);
		MenuScreens.m_96206_(ContainerRegistry.ACTORSCANNER.get(), ScannerScreen::new);
		MenuScreens.m_96206_(ContainerRegistry.ACTORONLINE.get(), OnlineScreen::new);
		// The lambda ignores the renderer context and always passes the online block and false.
		// Every online actor block entity therefore gets a renderer built from the same two
		// arguments.
		BlockEntityRenderers.m_173590_(EntityRegistry.ACTORONLINEBLOCKENTITY.get(), context -> new OnlineRenderer(BlockRegistry.ACTORONLINE.get(), false));
		MenuScreens.m_96206_(ContainerRegistry.SUCKERBAG.get(), SuckerBagScreen::new);
		MenuScreens.m_96206_(ContainerRegistry.WITHERBASIN.get(), WitherBasinScreen::new);
		MenuScreens.m_96206_(ContainerRegistry.BLOCKFILTER.get(), BlockFilterScreen::new);
		MenuScreens.m_96206_(ContainerRegistry.MOBFILTER.get(), MobFilterScreen::new);
		MenuScreens.m_96206_(ContainerRegistry.ROUTER.get(), RouterScreen::new);
		MenuScreens.m_96206_(ContainerRegistry.ALLOYFURNACE.get(), AlloyFurnaceScreen::new);
		MenuScreens.m_96206_(ContainerRegistry.ELECTROFURNACE.get(), ElectroFurnaceScreen::new);
		MenuScreens.m_96206_(ContainerRegistry.FARMER.get(), FarmerScreen::new);
		MenuScreens.m_96206_(ContainerRegistry.WALLSCREEN.get(), WallScreenScreen::new);
		MenuScreens.m_96206_(ContainerRegistry.SMARTTV.get(), SmartTVScreen::new);
		MenuScreens.m_96206_(ContainerRegistry.WITHERCUTTER.get(), WitherCutterScreen::new);
	}

	/**
	 * Offers the Farmer's fertilizer to Industrial Foregoing when it is present and the
	 * integration is enabled.
	 */
	private static void onInterModEnqueue(InterModEnqueueEvent event) {
		// ModList is checked first, so the config value is only read when the other mod is
		// present. sendComms runs only when both conditions hold.
		if (ModList.get().isLoaded("industrialforegoing") && IntegrationConfig.ENABLEINDUSTRIALFOREGOING.get())
			IndustrialForegoing_Active.sendComms();
	}

	/**
	 * Data run: hands the recipe provider to the generator.
	 */
	private static void onGatherData(GatherDataEvent event) {
		// The recipe provider is added only when server data is part of this run.
		if (event.includeServer())
			event.getGenerator().m_123914_(new Recipes(event.getGenerator()));
	}

	/**
	 * For example, loc("textures/gui/widgets.png") gives the id
	 * witherutils:textures/gui/widgets.png.
	 */
	public static ResourceLocation loc(String path) {
		return new ResourceLocation(MODID, path);
	}
}
