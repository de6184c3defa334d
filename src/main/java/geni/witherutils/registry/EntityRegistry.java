/*
 * Registers the mod's block entity types and entity types through two DeferredRegisters and
 * supplies the three event handlers that complete them. Block entity suppliers read blocks from
 * BlockRegistry with get(), so they rely on Forge registering blocks before block entities.
 * registerAttributes fills the attribute map for the six living entity types, onCommonSetup calls
 * init() on four entity classes, and the client-only registerRenderers binds renderers to entity
 * types and to some block entity types. All three handlers read the RegistryObjects with get(), so
 * they must run after registration, which the lifecycle events they take guarantee. The six actor
 * block entity types are declared at the end of the class but join the same register.
 */
package geni.witherutils.registry;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.block.actor.activator.ActivatorBlockEntity;
import geni.witherutils.common.block.bagsucker.BagSuckerRenderer;
import geni.witherutils.common.block.basin.WitherBasinBlockEntity;
import geni.witherutils.common.block.basin.WitherBasinRenderer;
import geni.witherutils.common.block.anvil.WitherAnvilBlockEntity;
import geni.witherutils.common.block.anvil.WitherAnvilRenderer;
import geni.witherutils.common.block.cauldron.CauldronBlockEntity;
import geni.witherutils.common.block.cauldron.CauldronRenderer;
import geni.witherutils.common.block.shower.ShowerBlockEntity;
import geni.witherutils.common.block.sucker.SuckerBlockEntity;
import geni.witherutils.common.block.suckerbag.SuckerBagBlockEntity;
import geni.witherutils.common.block.tank.TankBlockEntity;
import geni.witherutils.common.block.chest.ChestBlockEntity;
import geni.witherutils.common.block.doors.metaldoor.MetalDoorBlockEntity;
import geni.witherutils.common.block.farmer.FarmerBlockEntity;
import geni.witherutils.common.block.smartscreen.WallScreenBlockEntity;
import geni.witherutils.common.block.smarttv.SmartTVBlockEntity;
import geni.witherutils.common.block.smarttv.SmartTVRenderer;
import geni.witherutils.common.block.capacitor.CapacitorRenderer;
import geni.witherutils.common.block.generator.water.WaterGeneratorRenderer;
import geni.witherutils.common.block.laser.LaserRenderer;
import geni.witherutils.common.block.router.RouterRenderer;
import geni.witherutils.common.block.chest.ChestRenderer;
import geni.witherutils.common.block.farmer.FarmerRenderer;
import geni.witherutils.common.block.doors.metaldoor.MetalDoorRenderer;
import geni.witherutils.common.block.treefarm.TreeFarmBlockEntity;
import geni.witherutils.common.block.capacitor.CapacitorBlockEntity;
import geni.witherutils.common.block.conduit.ConduitRenderer;
import geni.witherutils.common.block.conduit.universal.ConduitUniversalBlockEntity;
import geni.witherutils.common.block.furnace.alloy.AlloyFurnaceBlockEntity;
import geni.witherutils.common.block.furnace.electro.ElectroFurnaceBlockEntity;
import geni.witherutils.common.block.generator.water.WaterGeneratorBlockEntity;
import geni.witherutils.common.block.laser.LaserBlockEntity;
import geni.witherutils.common.block.router.RouterBlockEntity;
import geni.witherutils.common.block.solar.WitherSolarBlockEntity;
import geni.witherutils.common.entity.cursed.spider.CursedSpider;
import geni.witherutils.common.entity.cursed.spider.CursedSpiderRenderer;
import geni.witherutils.common.entity.droney.Droney;
import geni.witherutils.common.entity.droney.DroneyRenderer;
import geni.witherutils.common.entity.dryhead.DryHead;
import geni.witherutils.common.entity.dryzombie.DryZombie;
import geni.witherutils.common.entity.dryzombie.DryZombieRenderer;
import geni.witherutils.common.entity.naked.ChickenNaked;
import geni.witherutils.common.entity.projectile.DryHeadProjectile;
import geni.witherutils.common.entity.projectile.DryHeadProjectileRenderer;
import geni.witherutils.common.entity.soulorb.SoulOrb;
import geni.witherutils.common.entity.withermonk.WitherMonk;
import geni.witherutils.common.entity.withermonk.WitherMonkRenderer;
import geni.witherutils.common.entity.witherportal.WitherPortalEntity;
import geni.witherutils.common.block.actor.clicker.ClickerBlockEntity;
import geni.witherutils.common.block.actor.miner.MinerBlockEntity;
import geni.witherutils.common.block.actor.online.OnlineBlockEntity;
import geni.witherutils.common.block.actor.placer.PlacerBlockEntity;
import geni.witherutils.common.block.actor.pusher.PusherBlockEntity;
import geni.witherutils.common.block.actor.scanner.ScannerBlockEntity;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's entity types, with their attributes, spawn placements and renderers, and its block
 * entity types, each bound to its blocks.
 */
public class EntityRegistry {

	/**
	 * One DeferredRegister holds every block entity type in this class, including the six declared
	 * after the methods; static fields initialise in textual order on class load, so all of them
	 * are queued before the register fires.
	 */
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, WitherUtils.MODID);

	/**
	 * The supplier calls BlockRegistry.ACTORACTIVATOR.get() only when the block entity registry
	 * event runs, by which point the block exists; reading it at class load would fail. Each type
	 * is bound to exactly one block through m_155273_, and m_58966_ is given null on every entry.
	 */
	public static final RegistryObject<BlockEntityType<ActivatorBlockEntity>> ACTORACTIVATORBLOCKENTITY = BLOCK_ENTITY_TYPES.register("actoractivator", () -> BlockEntityType.Builder.m_155273_(ActivatorBlockEntity::new, BlockRegistry.ACTORACTIVATOR.get()).m_58966_(null));
	/**
	 * A block entity type only accepts the blocks it was built with, so a new block that should
	 * carry a ChestBlockEntity must be added to this builder call.
	 */
	public static final RegistryObject<BlockEntityType<ChestBlockEntity>> CHEST = BLOCK_ENTITY_TYPES.register("chest", () -> BlockEntityType.Builder.m_155273_(ChestBlockEntity::new, BlockRegistry.CHEST.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<MetalDoorBlockEntity>> METALDOOR = BLOCK_ENTITY_TYPES.register("metaldoor", () -> BlockEntityType.Builder.m_155273_(MetalDoorBlockEntity::new, BlockRegistry.METALDOOR.get()).m_58966_(null));
	/**
	 * Shares the "farmer" name with its menu type in ContainerRegistry; ids live in separate
	 * registries, so the same string does not clash.
	 */
	public static final RegistryObject<BlockEntityType<FarmerBlockEntity>> FARMER = BLOCK_ENTITY_TYPES.register("farmer", () -> BlockEntityType.Builder.m_155273_(FarmerBlockEntity::new, BlockRegistry.FARMER.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WallScreenBlockEntity>> WALLSCREEN = BLOCK_ENTITY_TYPES.register("wallscreen", () -> BlockEntityType.Builder.m_155273_(WallScreenBlockEntity::new, BlockRegistry.WALLSCREEN.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<SmartTVBlockEntity>> SMARTTV = BLOCK_ENTITY_TYPES.register("smarttv", () -> BlockEntityType.Builder.m_155273_(SmartTVBlockEntity::new, BlockRegistry.SMARTTV.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<TreeFarmBlockEntity>> TREEFARM = BLOCK_ENTITY_TYPES.register("treefarm", () -> BlockEntityType.Builder.m_155273_(TreeFarmBlockEntity::new, BlockRegistry.TREEFARM.get()).m_58966_(null));

	/**
	 * Registered as "shower"; the field name carries a BLOCKENTITY suffix that several entries
	 * here use and others omit, so field names do not follow one pattern.
	 */
	public static final RegistryObject<BlockEntityType<ShowerBlockEntity>> SHOWERBLOCKENTITY = BLOCK_ENTITY_TYPES.register("shower", () -> BlockEntityType.Builder.m_155273_(ShowerBlockEntity::new, BlockRegistry.SHOWER.get()).m_58966_(null));
	/**
	 * Registry name "xpsucker" matches the block it binds, BlockRegistry.XPSUCKER, not the field
	 * name.
	 */
	public static final RegistryObject<BlockEntityType<SuckerBlockEntity>> SUCKERBLOCKENTITY = BLOCK_ENTITY_TYPES.register("xpsucker", () -> BlockEntityType.Builder.m_155273_(SuckerBlockEntity::new, BlockRegistry.XPSUCKER.get()).m_58966_(null));
	/**
	 * The sucker bag's renderer comes from the bagsucker package, while its block entity and menu
	 * come from suckerbag.
	 */
	public static final RegistryObject<BlockEntityType<SuckerBagBlockEntity>> SUCKERBAG = BLOCK_ENTITY_TYPES.register("suckerbag", () -> BlockEntityType.Builder.m_155273_(SuckerBagBlockEntity::new, BlockRegistry.SUCKERBAG.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<TankBlockEntity>> TANK = BLOCK_ENTITY_TYPES.register("tank", () -> BlockEntityType.Builder.m_155273_(TankBlockEntity::new, BlockRegistry.TANK.get()).m_58966_(null));
	/**
	 * Named "basin", the same string ContainerRegistry uses for the basin menu.
	 */
	public static final RegistryObject<BlockEntityType<WitherBasinBlockEntity>> WITHERBASINBLOCKENTITY = BLOCK_ENTITY_TYPES.register("basin", () -> BlockEntityType.Builder.m_155273_(WitherBasinBlockEntity::new, BlockRegistry.WITHERBASIN.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<ElectroFurnaceBlockEntity>> ELECTROFURNACE = BLOCK_ENTITY_TYPES.register("electrofurnace", () -> BlockEntityType.Builder.m_155273_(ElectroFurnaceBlockEntity::new, BlockRegistry.ELECTROFURNACE.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<CapacitorBlockEntity>> CAPACITORBLOCKENTITY = BLOCK_ENTITY_TYPES.register("capacitor", () -> BlockEntityType.Builder.m_155273_(CapacitorBlockEntity::new, BlockRegistry.CAPACITOR.get()).m_58966_(null));
	/**
	 * The three solar tiers each get a separate type from a nested class of WitherSolarBlockEntity
	 * and a separate block, so a solar block only ever holds its own tier's block entity.
	 */
	public static final RegistryObject<BlockEntityType<WitherSolarBlockEntity.Basic>> WITHERSOLARBASICBLOCKENTITY = BLOCK_ENTITY_TYPES.register("withersolarbasic", () -> BlockEntityType.Builder.m_155273_(WitherSolarBlockEntity.Basic::new, BlockRegistry.WITHERSOLARBASIC.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WitherSolarBlockEntity.Advanced>> WITHERSOLARADVANCEDBLOCKENTITY = BLOCK_ENTITY_TYPES.register("withersolaradvanced", () -> BlockEntityType.Builder.m_155273_(WitherSolarBlockEntity.Advanced::new, BlockRegistry.WITHERSOLARADVANCED.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WitherSolarBlockEntity.Ultra>> WITHERSOLARULTRABLOCKENTITY = BLOCK_ENTITY_TYPES.register("withersolarultra", () -> BlockEntityType.Builder.m_155273_(WitherSolarBlockEntity.Ultra::new, BlockRegistry.WITHERSOLARULTRA.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WaterGeneratorBlockEntity>> WATERGENERATOR = BLOCK_ENTITY_TYPES.register("watergenerator", () -> BlockEntityType.Builder.m_155273_(WaterGeneratorBlockEntity::new, BlockRegistry.WATERGENERATOR.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<LaserBlockEntity>> LASER = BLOCK_ENTITY_TYPES.register("laser", () -> BlockEntityType.Builder.m_155273_(LaserBlockEntity::new, BlockRegistry.LASER.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<RouterBlockEntity>> ROUTER = BLOCK_ENTITY_TYPES.register("router", () -> BlockEntityType.Builder.m_155273_(RouterBlockEntity::new, BlockRegistry.ROUTER.get()).m_58966_(null));
	/**
	 * The conduit type is built from ConduitUniversalBlockEntity and bound to
	 * BlockRegistry.CONDUIT; registerRenderers gives it ConduitRenderer.
	 */
	public static final RegistryObject<BlockEntityType<ConduitUniversalBlockEntity>> CONDUIT = BLOCK_ENTITY_TYPES.register("conduit", () -> BlockEntityType.Builder.m_155273_(ConduitUniversalBlockEntity::new, BlockRegistry.CONDUIT.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<AlloyFurnaceBlockEntity>> ALLOYFURNACE = BLOCK_ENTITY_TYPES.register("alloyfurnace", () -> BlockEntityType.Builder.m_155273_(AlloyFurnaceBlockEntity::new, BlockRegistry.ALLOYFURNACE.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WitherAnvilBlockEntity>> WITHERANVILBLOCKENTITY = BLOCK_ENTITY_TYPES.register("witheranvil", () -> BlockEntityType.Builder.m_155273_(WitherAnvilBlockEntity::new, BlockRegistry.WITHERANVIL.get()).m_58966_(null));
	/**
	 * Last of the block entity types before the entity register; the actor types further down are
	 * added to the same register.
	 */
	public static final RegistryObject<BlockEntityType<CauldronBlockEntity>> CAULDRON = BLOCK_ENTITY_TYPES.register("cauldron", () -> BlockEntityType.Builder.m_155273_(CauldronBlockEntity::new, BlockRegistry.CAULDRON.get()).m_58966_(null));

	/**
	 * Separate register for entity types; like the one above it only takes effect once attached to
	 * the mod event bus.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, WitherUtils.MODID);

	/**
	 * Each entity type is built with a constructor reference and a MobCategory; the two floats
	 * passed to m_20699_ differ per entity, and m_20712_ receives the same string as the registry
	 * name.
	 */
	public static final RegistryObject<EntityType<Droney>> DRONEY = ENTITY_TYPES.register("droney", () -> EntityType.Builder.<Droney>m_20704_(Droney::new, MobCategory.MONSTER).m_20699_(0.6F, 0.6F).m_20712_("droney"));
	public static final RegistryObject<EntityType<DryZombie>> DRYZOMBIE = ENTITY_TYPES.register("dryzombie", () -> EntityType.Builder.<DryZombie>m_20704_(DryZombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("dryzombie"));
	public static final RegistryObject<EntityType<CursedSpider>> CURSEDSPIDER = ENTITY_TYPES.register("cursedspider", () -> EntityType.Builder.<CursedSpider>m_20704_(CursedSpider::new, MobCategory.MONSTER).m_20699_(1.4F, 0.9F).m_20712_("cursedspider"));
	public static final RegistryObject<EntityType<WitherMonk>> WITHERMONK = ENTITY_TYPES.register("withermonk", () -> EntityType.Builder.<WitherMonk>m_20704_(WitherMonk::new, MobCategory.MONSTER).m_20699_(0.8F, 2.0F).m_20712_("withermonk"));
	/**
	 * The soul orb, projectile and portal use MobCategory.MISC and get no attributes below, unlike
	 * the MONSTER and CREATURE types.
	 */
	public static final RegistryObject<EntityType<SoulOrb>> SOULORB = ENTITY_TYPES.register("soulorb", () -> EntityType.Builder.<SoulOrb>m_20704_(SoulOrb::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("soulorb"));
	/**
	 * The projectile is the only MISC type that gets a real renderer; the soul orb and portal get
	 * NoopRenderer.
	 */
	public static final RegistryObject<EntityType<DryHeadProjectile>> DRYHEADPROJECTILE = ENTITY_TYPES.register("dryheadprojectile", () -> EntityType.Builder.<DryHeadProjectile>m_20704_(DryHeadProjectile::new, MobCategory.MISC).m_20699_(0.3125F, 0.3125F).m_20712_("dryheadprojectile"));
	public static final RegistryObject<EntityType<WitherPortalEntity>> WITHERPORTAL = ENTITY_TYPES.register("witherportal", () -> EntityType.Builder.<WitherPortalEntity>m_20704_(WitherPortalEntity::new, MobCategory.MISC).m_20699_(1.0F, 2.0F).m_20712_("witherportal"));
	/**
	 * DryHead is a CREATURE type with attributes below, but no init() call in onCommonSetup and
	 * only a NoopRenderer on the client.
	 */
	public static final RegistryObject<EntityType<DryHead>> DRYHEAD = ENTITY_TYPES.register("dryhead", () -> EntityType.Builder.<DryHead>m_20704_(DryHead::new, MobCategory.CREATURE).m_20699_(0.5F, 0.5F).m_20712_("dryhead"));
	/**
	 * Registry name uses an underscore, "naked_chicken", while the field and class names do not;
	 * the string passed to m_20712_ matches the registry name.
	 */
	public static final RegistryObject<EntityType<ChickenNaked>> NAKEDCHICKEN = ENTITY_TYPES.register("naked_chicken", () -> EntityType.Builder.<ChickenNaked>m_20704_(ChickenNaked::new, MobCategory.CREATURE).m_20699_(0.4F, 0.7F).m_20712_("naked_chicken"));

	/**
	 * Mod bus: the attributes of each living entity type.
	 */
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each put pairs a type read with get() with the result of m_22265_() on the class's
		// attribute builder; this handler runs after the entity types exist, so get() does not
		// fail here. A living type missing from this list would have no attribute entry.
		event.put(DRONEY.get(), Droney.createAttributes().m_22265_());
		event.put(DRYZOMBIE.get(), DryZombie.createAttributes().m_22265_());
		// CursedSpider exposes its builder as registerAttributes() rather than createAttributes()
		// like the others; the call differs only in that name.
		event.put(CURSEDSPIDER.get(), CursedSpider.registerAttributes().m_22265_());
		event.put(WITHERMONK.get(), WitherMonk.createAttributes().m_22265_());
		event.put(DRYHEAD.get(), DryHead.createAttributes().m_22265_());
		// Six entries, one per MONSTER or CREATURE type registered above; the three MISC types are
		// not given attributes.
		event.put(NAKEDCHICKEN.get(), ChickenNaked.createAttributes().m_22265_());
	}

	/**
	 * Common setup: the spawn placements the entities declare in their init().
	 */
	public static void onCommonSetup(FMLCommonSetupEvent event) {
		// Only these four classes have init() called here; DryHead and ChickenNaked are registered
		// with attributes but get no call in this method.
		Droney.init();
		DryZombie.init();
		CursedSpider.init();
		// The order of these calls follows the order the types are declared; nothing in the shown
		// code makes one call depend on another.
		WitherMonk.init();
	}

	/**
	 * Client mod bus: the renderers of the entities and block entities that have one.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Runs on the client only, as @OnlyIn marks; each entry maps a type read with get() to a
		// renderer constructor reference, called later with the renderer context.
		event.registerEntityRenderer(DRONEY.get(), DroneyRenderer::new);
		event.registerEntityRenderer(DRYZOMBIE.get(), DryZombieRenderer::new);
		event.registerEntityRenderer(CURSEDSPIDER.get(), CursedSpiderRenderer::new);
		event.registerEntityRenderer(WITHERMONK.get(), WitherMonkRenderer::new);
		event.registerEntityRenderer(DRYHEADPROJECTILE.get(), DryHeadProjectileRenderer::new);
		// NoopRenderer draws nothing, so the soul orb, portal, dry head and naked chicken have no
		// visible model from this mod.
		event.registerEntityRenderer(SOULORB.get(), NoopRenderer::new);
		event.registerEntityRenderer(WITHERPORTAL.get(), NoopRenderer::new);
		event.registerEntityRenderer(DRYHEAD.get(), NoopRenderer::new);
		event.registerEntityRenderer(NAKEDCHICKEN.get(), NoopRenderer::new);
		// Block entity renderers are registered only for the types listed from here on; any block
		// entity type not in this list draws only through its block model.
		event.registerBlockEntityRenderer(SUCKERBAG.get(), BagSuckerRenderer::new);
		event.registerBlockEntityRenderer(WITHERBASINBLOCKENTITY.get(), WitherBasinRenderer::new);
		event.registerBlockEntityRenderer(SMARTTV.get(), SmartTVRenderer::new);
		// The conduit is one of the block entity types with its own renderer; its block entity
		// class comes from the universal conduit package.
		event.registerBlockEntityRenderer(CONDUIT.get(), ConduitRenderer::new);
		event.registerBlockEntityRenderer(CAPACITORBLOCKENTITY.get(), CapacitorRenderer::new);
		event.registerBlockEntityRenderer(WATERGENERATOR.get(), WaterGeneratorRenderer::new);
		event.registerBlockEntityRenderer(LASER.get(), LaserRenderer::new);
		event.registerBlockEntityRenderer(ROUTER.get(), RouterRenderer::new);
		event.registerBlockEntityRenderer(CHEST.get(), ChestRenderer::new);
		event.registerBlockEntityRenderer(FARMER.get(), FarmerRenderer::new);
		event.registerBlockEntityRenderer(METALDOOR.get(), MetalDoorRenderer::new);
		event.registerBlockEntityRenderer(WITHERANVILBLOCKENTITY.get(), WitherAnvilRenderer::new);
		// Thirteen block entity types get a renderer here; the actor, shower, tank, solar,
		// furnace, tree farm and wall screen types do not.
		event.registerBlockEntityRenderer(CAULDRON.get(), CauldronRenderer::new);
	}
	/**
	 * Declared after the methods but still part of BLOCK_ENTITY_TYPES; static initialisers run in
	 * textual order when the class loads, so these six are queued before registration like the
	 * rest.
	 */
	public static final RegistryObject<BlockEntityType<OnlineBlockEntity>> ACTORONLINEBLOCKENTITY = BLOCK_ENTITY_TYPES.register("actoronline", () -> BlockEntityType.Builder.m_155273_(OnlineBlockEntity::new, BlockRegistry.ACTORONLINE.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<ScannerBlockEntity>> ACTORSCANNERBLOCKENTITY = BLOCK_ENTITY_TYPES.register("actorscanner", () -> BlockEntityType.Builder.m_155273_(ScannerBlockEntity::new, BlockRegistry.ACTORSCANNER.get()).m_58966_(null));
	/**
	 * The pusher has a block entity type but no menu type in ContainerRegistry and no renderer
	 * above.
	 */
	public static final RegistryObject<BlockEntityType<PusherBlockEntity>> ACTORPUSHERBLOCKENTITY = BLOCK_ENTITY_TYPES.register("actorpusher", () -> BlockEntityType.Builder.m_155273_(PusherBlockEntity::new, BlockRegistry.ACTORPUSHER.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<PlacerBlockEntity>> ACTORPLACERBLOCKENTITY = BLOCK_ENTITY_TYPES.register("actorplacer", () -> BlockEntityType.Builder.m_155273_(PlacerBlockEntity::new, BlockRegistry.ACTORPLACER.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<MinerBlockEntity>> ACTORMINERBLOCKENTITY = BLOCK_ENTITY_TYPES.register("actorminer", () -> BlockEntityType.Builder.m_155273_(MinerBlockEntity::new, BlockRegistry.ACTORMINER.get()).m_58966_(null));
	/**
	 * Each actor type binds to its own block in BlockRegistry, read with get() inside the supplier
	 * so the block is looked up only during registration.
	 */
	public static final RegistryObject<BlockEntityType<ClickerBlockEntity>> ACTORCLICKERBLOCKENTITY = BLOCK_ENTITY_TYPES.register("actorclicker", () -> BlockEntityType.Builder.m_155273_(ClickerBlockEntity::new, BlockRegistry.ACTORCLICKER.get()).m_58966_(null));
}
