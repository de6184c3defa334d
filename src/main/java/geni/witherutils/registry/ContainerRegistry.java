/*
 * Registers the mod's menu types with CONTAINER_TYPES, each built lazily by a supplier that wraps
 * a three-argument client factory in IForgeMenuType.create, so the factory also receives the
 * buffer sent with the open request. Most factories pass, in this order, the window id,
 * inv.f_35978_.f_19853_, the value data.m_130135_() returns, inv and inv.f_35978_ to the
 * container's constructor. The two filter factories and the cutter factory never read the buffer
 * and pass fewer arguments. Because the client reads the buffer here, what the server writes when
 * it opens each machine menu must match this single read.
 */
package geni.witherutils.registry;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.block.actor.activator.ActivatorContainer;
import geni.witherutils.common.block.actor.clicker.ClickerContainer;
import geni.witherutils.common.block.actor.miner.MinerContainer;
import geni.witherutils.common.block.actor.online.OnlineContainer;
import geni.witherutils.common.block.actor.placer.PlacerContainer;
import geni.witherutils.common.block.actor.scanner.ScannerContainer;
import geni.witherutils.common.block.basin.WitherBasinContainer;
import geni.witherutils.common.block.suckerbag.SuckerBagContainer;
import geni.witherutils.common.block.tank.TankContainer;
import geni.witherutils.common.item.filter.block.BlockFilterContainer;
import geni.witherutils.common.item.filter.mob.MobFilterContainer;
import geni.witherutils.common.block.farmer.FarmerContainer;
import geni.witherutils.common.block.smartscreen.WallScreenContainer;
import geni.witherutils.common.block.smarttv.SmartTVContainer;
import geni.witherutils.common.block.treefarm.TreeFarmContainer;
import geni.witherutils.common.block.capacitor.CapacitorContainer;
import geni.witherutils.common.block.furnace.alloy.AlloyFurnaceContainer;
import geni.witherutils.common.block.furnace.electro.ElectroFurnaceContainer;
import geni.witherutils.common.block.router.RouterContainer;
import geni.witherutils.common.item.cutter.WitherCutterContainer;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's menu types. Each client factory reads the machine's position from the extra data
 * the server wrote when it opened the menu, and builds the menu over the block entity there.
 */
public class ContainerRegistry {

	/**
	 * Every menu type below is only a pending entry until Forge fires the registry event for
	 * menus; calling get() on any of these RegistryObjects before then fails, so other code must
	 * read them after registration, not while classes load.
	 */
	public static final DeferredRegister<MenuType<?>> CONTAINER_TYPES = DeferredRegister.create(ForgeRegistries.CONTAINERS, WitherUtils.MODID);

	/**
	 * The call to data.m_130135_() consumes bytes from the buffer, so it can run once per factory;
	 * a second read or a server that wrote something else would desync the stream. The same
	 * argument order repeats for every machine entry that follows.
	 */
	public static final RegistryObject<MenuType<ActivatorContainer>> ACTORACTIVATOR = CONTAINER_TYPES.register("actoractivator", () -> IForgeMenuType.create((windowId, inv, data) -> new ActivatorContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	public static final RegistryObject<MenuType<OnlineContainer>> ACTORONLINE = CONTAINER_TYPES.register("actoronline", () -> IForgeMenuType.create((windowId, inv, data) -> new OnlineContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	public static final RegistryObject<MenuType<ScannerContainer>> ACTORSCANNER = CONTAINER_TYPES.register("actorscanner", () -> IForgeMenuType.create((windowId, inv, data) -> new ScannerContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	public static final RegistryObject<MenuType<PlacerContainer>> ACTORPLACER = CONTAINER_TYPES.register("actorplacer", () -> IForgeMenuType.create((windowId, inv, data) -> new PlacerContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	public static final RegistryObject<MenuType<MinerContainer>> ACTORMINER = CONTAINER_TYPES.register("actorminer", () -> IForgeMenuType.create((windowId, inv, data) -> new MinerContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	/**
	 * The actor menus all share one constructor shape, so adding another actor means copying this
	 * line and changing only the registry name and container class.
	 */
	public static final RegistryObject<MenuType<ClickerContainer>> ACTORCLICKER = CONTAINER_TYPES.register("actorclicker", () -> IForgeMenuType.create((windowId, inv, data) -> new ClickerContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	public static final RegistryObject<MenuType<TankContainer>> TANK = CONTAINER_TYPES.register("tank", () -> IForgeMenuType.create((windowId, inv, data) -> new TankContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	/**
	 * The registry name is the string each factory is stored under in the mod's namespace;
	 * changing it changes the menu's id, and any code that looks the menu up by id would stop
	 * finding it.
	 */
	public static final RegistryObject<MenuType<SuckerBagContainer>> SUCKERBAG = CONTAINER_TYPES.register("suckerbag", () -> IForgeMenuType.create((windowId, inv, data) -> new SuckerBagContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	/**
	 * Registered as "basin" rather than after the field name; the basin block entity type in
	 * EntityRegistry uses the same string.
	 */
	public static final RegistryObject<MenuType<WitherBasinContainer>> WITHERBASIN = CONTAINER_TYPES.register("basin", () -> IForgeMenuType.create((windowId, inv, data) -> new WitherBasinContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	/** The filter menus are opened from the held item, so the client needs no position. */
	public static final RegistryObject<MenuType<BlockFilterContainer>> BLOCKFILTER = CONTAINER_TYPES.register("filterblock", () -> IForgeMenuType.create((windowId, inv, data) -> new BlockFilterContainer(windowId, inv, inv.f_35978_)));
	/**
	 * Like the block filter above, this factory ignores data, so it works whether or not the
	 * server wrote anything into the buffer.
	 */
	public static final RegistryObject<MenuType<MobFilterContainer>> MOBFILTER = CONTAINER_TYPES.register("filtermob", () -> IForgeMenuType.create((windowId, inv, data) -> new MobFilterContainer(windowId, inv, inv.f_35978_)));
	/**
	 * The farm menus use the same five arguments as the actor machines, so their containers look
	 * up the block entity from the level and the value read from the buffer.
	 */
	public static final RegistryObject<MenuType<FarmerContainer>> FARMER = CONTAINER_TYPES.register("farmer", () -> IForgeMenuType.create((windowId, inv, data) -> new FarmerContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	public static final RegistryObject<MenuType<WallScreenContainer>> WALLSCREEN = CONTAINER_TYPES.register("wallscreen", () -> IForgeMenuType.create((windowId, inv, data) -> new WallScreenContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	public static final RegistryObject<MenuType<SmartTVContainer>> SMARTTV = CONTAINER_TYPES.register("smarttv", () -> IForgeMenuType.create((windowId, inv, data) -> new SmartTVContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	public static final RegistryObject<MenuType<TreeFarmContainer>> TREEFARM = CONTAINER_TYPES.register("treefarm", () -> IForgeMenuType.create((windowId, inv, data) -> new TreeFarmContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	/**
	 * The energy machines follow the same shape; only the container class differs from the entries
	 * above.
	 */
	public static final RegistryObject<MenuType<CapacitorContainer>> CAPACITOR = CONTAINER_TYPES.register("capacitor", () -> IForgeMenuType.create((windowId, inv, data) -> new CapacitorContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	public static final RegistryObject<MenuType<RouterContainer>> ROUTER = CONTAINER_TYPES.register("router", () -> IForgeMenuType.create((windowId, inv, data) -> new RouterContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	/** The hand cutter's menu is opened from the held item, so the client needs no position. */
	public static final RegistryObject<MenuType<WitherCutterContainer>> WITHERCUTTER = CONTAINER_TYPES.register("withercutter", () -> IForgeMenuType.create((windowId, inv, data) -> new WitherCutterContainer(windowId, inv)));
	/**
	 * The furnace menus are registered after the cutter; order here only sets registration order,
	 * not how any factory behaves.
	 */
	public static final RegistryObject<MenuType<AlloyFurnaceContainer>> ALLOYFURNACE = CONTAINER_TYPES.register("alloyfurnace", () -> IForgeMenuType.create((windowId, inv, data) -> new AlloyFurnaceContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
	/**
	 * Last entry; a new menu type needs its own unique registry name, since registering two
	 * entries under one name in the same DeferredRegister fails.
	 */
	public static final RegistryObject<MenuType<ElectroFurnaceContainer>> ELECTROFURNACE = CONTAINER_TYPES.register("electrofurnace", () -> IForgeMenuType.create((windowId, inv, data) -> new ElectroFurnaceContainer(windowId, inv.f_35978_.f_19853_, data.m_130135_(), inv, inv.f_35978_)));
}
