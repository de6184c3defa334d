/*
 * Declares the mod's blocks on a Forge deferred register, each built by a supplier that runs only
 * when block registration fires. Most entries go through register, which also queues a plain
 * BlockItem of the same name in ItemRegistry.ITEM_TYPES with WitherUtils.TABWU_BLOCKS. Entries put
 * straight on BLOCK_TYPES get no item here: ANGEL gets its AngelBlockItem in this class, TANK gets
 * its item in ItemRegistry, and the molten fluid blocks get none. Static fields initialise top to
 * bottom, so BLOCK_TYPES must come first, and nothing takes effect until BLOCK_TYPES is attached
 * to the mod event bus.
 */
package geni.witherutils.registry;

import java.util.Map;
import java.util.function.Supplier;

import geni.witherutils.WitherUtils;
import geni.witherutils.base.common.block.cutter.CutterGlassBlock;
import geni.witherutils.common.base.WitherHeating;
import geni.witherutils.common.base.WitherWoodBlock;
import geni.witherutils.common.block.MetalFloorBlock;
import geni.witherutils.common.block.WitherEarthBlock;
import geni.witherutils.common.block.WitherBricksBlock;
import geni.witherutils.common.block.WitherBricksLavaBlock;
import geni.witherutils.common.block.WitherFlowerBlock;
import geni.witherutils.common.block.WitherGlassBlock;
import geni.witherutils.common.block.WitherSandBlock;
import geni.witherutils.common.block.WitherSoulFireBlock;
import geni.witherutils.common.block.WitherSpikeBlock;
import geni.witherutils.common.block.actor.activator.ActivatorBlock;
import geni.witherutils.common.block.actor.clicker.ClickerBlock;
import geni.witherutils.common.block.actor.miner.MinerBlock;
import geni.witherutils.common.block.actor.online.OnlineBlock;
import geni.witherutils.common.block.actor.placer.PlacerBlock;
import geni.witherutils.common.block.actor.pusher.PusherBlock;
import geni.witherutils.common.block.actor.scanner.ScannerBlock;
import geni.witherutils.common.block.basin.WitherBasinBlock;
import geni.witherutils.common.block.anvil.WitherAnvilBlock;
import geni.witherutils.common.block.cauldron.CauldronBlock;
import geni.witherutils.common.block.fluid.WitherPortiumBlock;
import geni.witherutils.common.block.fluid.WitherPortiumCauldronBlock;
import geni.witherutils.common.block.fluid.WitherRedResinBlock;
import geni.witherutils.common.block.fluid.WitherRedResinOreBlock;
import geni.witherutils.common.block.fluid.WitherShroomBlock;
import geni.witherutils.common.block.fluid.WitherSteelBlock;
import geni.witherutils.common.block.fluid.WitherWaterCauldronBlock;
import geni.witherutils.common.block.fluid.XpJuiceBlock;
import geni.witherutils.common.block.shower.ShowerBlock;
import geni.witherutils.common.block.sucker.SuckerBlock;
import geni.witherutils.common.block.suckerbag.SuckerBagBlock;
import geni.witherutils.common.block.tank.TankBlock;
import geni.witherutils.common.block.angel.AngelBlock;
import geni.witherutils.common.block.angel.AngelBlockItem;
import geni.witherutils.common.block.chest.ChestBlock;
import geni.witherutils.common.block.doors.metaldoor.MetalDoorBlock;
import geni.witherutils.common.block.farmer.FarmerBlock;
import geni.witherutils.common.block.smartscreen.WallScreenBlock;
import geni.witherutils.common.block.smarttv.SmartTVBlock;
import geni.witherutils.common.block.treefarm.TreeFarmBlock;
import geni.witherutils.common.block.capacitor.CapacitorBlock;
import geni.witherutils.common.block.conduit.universal.ConduitUniversalBlock;
import geni.witherutils.common.block.furnace.alloy.AlloyFurnaceBlock;
import geni.witherutils.common.block.furnace.electro.ElectroFurnaceBlock;
import geni.witherutils.common.block.generator.water.WaterGeneratorBlock;
import geni.witherutils.common.block.laser.LaserBlock;
import geni.witherutils.common.block.router.RouterBlock;
import geni.witherutils.common.block.solar.WitherSolarBlock;
import geni.witherutils.common.block.nature.RottenLeaves;
import geni.witherutils.common.block.nature.RottenLog;
import geni.witherutils.common.block.nature.RottenSaplingBlock;
import geni.witherutils.common.block.nature.WitherEarthSaplingBlock;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's blocks; each one registers its block item in ItemRegistry.
 */
public class BlockRegistry {

	/**
	 * Declared before every RegistryObject field: static fields initialise in order, and the
	 * register calls below would meet a null BLOCK_TYPES if it came later. Names are keyed under
	 * WitherUtils.MODID, so each name below becomes modid:name.
	 */
	public static final DeferredRegister<Block> BLOCK_TYPES = DeferredRegister.create(ForgeRegistries.BLOCKS, WitherUtils.MODID);

	/**
	 * The extra int goes to WitherSandBlock's constructor. Each supplier here builds a new block
	 * only when Forge calls it, so no block object exists at class load.
	 */
	public static final RegistryObject<Block> WITHERSAND = register("withersand", () -> new WitherSandBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(0.5f, 0.5f), 0x3c3434));
	/**
	 * Unlike its neighbours, this chain sets no m_60913_ pair but adds m_60910_ and m_60966_, the
	 * same pair used later by the saplings and LILLY.
	 */
	public static final RegistryObject<Block> WITHERSOULFIRE = register("withersoulfire", () -> new WitherSoulFireBlock(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60966_()));
	public static final RegistryObject<Block> WITHERSPIKE = register("witherspike", () -> new WitherSpikeBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(2.0f, 6.0f).m_60955_()));
	/**
	 * The 4.0f, 2000.0f pair with SoundType.f_56743_ recurs across many machine entries below;
	 * each chain is written out in full, so changing one changes no other.
	 */
	public static final RegistryObject<Block> METALFLOOR = register("metalfloor", () -> new MetalFloorBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	/**
	 * The two brick blocks take opposite WitherHeating.HeatingState values, UNHEATED here and
	 * HEATED below; of the two only this one adds m_60977_.
	 */
	public static final RegistryObject<Block> WITHERBRICKS = register("witherbricks", () -> new WitherBricksBlock(WitherHeating.HeatingState.UNHEATED, BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(7.0f, 2000.0f).m_60977_()));
	/**
	 * Same m_60913_ values as the unheated bricks, so the two differ only in class, heating state
	 * and the missing m_60977_.
	 */
	public static final RegistryObject<Block> WITHERBRICKS_LAVA = register("witherbricks_lava", () -> new WitherBricksLavaBlock(WitherHeating.HeatingState.HEATED, BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(7.0f, 2000.0f)));
	/**
	 * Only a material is set, so every other property keeps the default of
	 * BlockBehaviour.Properties.
	 */
	public static final RegistryObject<Block> WITHERFLOWER = register("witherflower", () -> new WitherFlowerBlock(BlockBehaviour.Properties.m_60939_(Material.f_76300_)));
	/**
	 * Both glass variants share one class and property chain; the boolean, false here and true for
	 * WITHERGLASS_DARK, is the only thing that sets them apart.
	 */
	public static final RegistryObject<Block> WITHERGLASS = register("witherglass", () -> new WitherGlassBlock(false, BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.0f, 2000.0f).m_60955_()));
	public static final RegistryObject<Block> WITHERGLASS_DARK = register("witherglass_dark", () -> new WitherGlassBlock(true, BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.0f, 2000.0f).m_60955_()));
	public static final RegistryObject<Block> WITHERWOOD = register("witherwood", () -> new WitherWoodBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(2.0f, 3.0f)));
	/**
	 * CutterGlassBlock gets null as its second argument and a boolean third; false here, true for
	 * CUTTERGLASS_GLOWING, which otherwise copies this entry.
	 */
	public static final RegistryObject<Block> CUTTERGLASS = register("cutterglass", () -> new CutterGlassBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.0f, 2000.0f).m_60955_(), null, false));
	public static final RegistryObject<Block> CUTTERGLASS_GLOWING = register("cutterglass_glowing", () -> new CutterGlassBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.0f, 2000.0f).m_60955_(), null, true));
	/**
	 * The trailing 3 goes to OnlineBlock's constructor; this is the only actor entry given an
	 * extra argument.
	 */
	public static final RegistryObject<Block> ACTORONLINE = register("actoronline", () -> new OnlineBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_).m_60955_(), 3));
	/**
	 * Scanner, pusher, clicker and activator share one chain without m_60955_; the placer, miner
	 * and online blocks add it.
	 */
	public static final RegistryObject<Block> ACTORSCANNER = register("actorscanner", () -> new ScannerBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> ACTORPUSHER = register("actorpusher", () -> new PusherBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> ACTORPLACER = register("actorplacer", () -> new PlacerBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_).m_60955_()));
	public static final RegistryObject<Block> ACTORMINER = register("actorminer", () -> new MinerBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_).m_60955_()));
	/**
	 * A plain Block with the miner's properties, not a MinerBlock, so it has only default
	 * behaviour; it still gets a block item through register.
	 */
	public static final RegistryObject<Block> ACTORMINERWHEEL = register("actorminerwheel", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_).m_60955_()));
	public static final RegistryObject<Block> ACTORCLICKER = register("actorclicker", () -> new ClickerBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> ACTORACTIVATOR = register("actoractivator", () -> new ActivatorBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	/**
	 * Also a plain Block, with the scanner's exact property chain, and it receives a block item
	 * like any other register entry.
	 */
	public static final RegistryObject<Block> CASE = register("case", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	/**
	 * Put straight on BLOCK_TYPES, since register would also queue a plain BlockItem named angel
	 * and clash with ANGEL_ITEM below.
	 */
	public static final RegistryObject<Block> ANGEL = BLOCK_TYPES.register("angel", () -> new AngelBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(0.5f, 2000.0f)));
	/**
	 * ANGEL.get() is read only when this item supplier runs, after blocks exist; the item gets the
	 * same TABWU_BLOCKS setting that register gives plain block items.
	 */
	public static final RegistryObject<Item> ANGEL_ITEM = ItemRegistry.ITEM_TYPES.register("angel", () -> new AngelBlockItem(ANGEL.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));
	public static final RegistryObject<Block> CHEST = register("chest", () -> new ChestBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_).m_60955_()));
	/**
	 * The box runs from (0, 0, 6) to (16, 16, 10) in the units getPixeledAABB takes: 4 thick and
	 * centred on the 16-wide span, since 6 to 10 straddles 8.
	 */
	public static final RegistryObject<Block> METALDOOR = register("metaldoor", () -> new MetalDoorBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_).m_60955_(), MetalDoorBlock.getPixeledAABB(0, 0, 6, 16, 16, 10)));
	// Model pieces the metal door renderer draws as items (closed and wide open); never placed.
	public static final RegistryObject<Block> METALDOOR_MODEL = register("metaldoor_model", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60955_()));
	/**
	 * Like METALDOOR_MODEL it gets a block item through register even though its chain sets no
	 * strength or sound.
	 */
	public static final RegistryObject<Block> METALDOOR_TEETH_MODEL = register("metaldoor_teeth_model", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60955_()));
	public static final RegistryObject<Block> FARMER = register("farmer", () -> new FarmerBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_).m_60955_()));
	/**
	 * The two screen blocks share the 2.0f, 10.0f pair without a sound type, unlike SHOWER and the
	 * suckers below, which add SoundType.f_56743_.
	 */
	public static final RegistryObject<Block> WALLSCREEN = register("wallscreen", () -> new WallScreenBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0f, 10.0f).m_60955_()));
	public static final RegistryObject<Block> SMARTTV = register("smarttv", () -> new SmartTVBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0f, 10.0f).m_60955_()));
	/**
	 * Only a material is set, with no strength or sound, so the rest stays at the defaults.
	 */
	public static final RegistryObject<Block> TREEFARM = register("treefarm", () -> new TreeFarmBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_)));

	public static final RegistryObject<Block> SHOWER = register("shower", () -> new ShowerBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0f, 10.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> XPSUCKER = register("xpsucker", () -> new SuckerBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0f, 10.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> SUCKERBAG = register("suckerbag", () -> new SuckerBagBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0f, 10.0f).m_60918_(SoundType.f_56743_)));
	/**
	 * Registered as basin, not witherbasin, so lookups by registry name must use basin.
	 */
	public static final RegistryObject<Block> WITHERBASIN = register("basin", () -> new WitherBasinBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(2.0f, 10.0f).m_60955_()));
	public static final RegistryObject<Block> REDRESIN_ORE = register("redresin_ore", () -> new WitherRedResinOreBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(3.0f, 3.0f)));
	/**
	 * The two cauldron variants differ only in class, particle type and the final int, 3 here and
	 * 8 below; both pass an empty, immutable Map.of().
	 */
	public static final RegistryObject<Block> PORTIUM_CAULDRON = register("portium_cauldron", () -> new WitherPortiumCauldronBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(2.0f).m_60955_(), Map.of(), ParticleTypes.f_123760_, 3));
	public static final RegistryObject<Block> WITHERWATER_CAULDRON = register("witherwater_cauldron", () -> new WitherWaterCauldronBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(2.0f).m_60955_(), Map.of(), ParticleTypes.f_123762_, 8));
	/** The tank's item keeps its fluid: ItemRegistry registers a TankBlockItem for it. */
	public static final RegistryObject<Block> TANK = BLOCK_TYPES.register("tank", () -> new TankBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(2.0f, 10.0f).m_60955_()));

	// The molten blocks of the fluids in FluidRegistry (no block items: their buckets are in ItemRegistry).
	public static final RegistryObject<Block> MOLTEN_WITHERBLUELIMBO = BLOCK_TYPES.register("bluelimbo_molten", () -> new LiquidBlock(FluidRegistry.WITHERBLUELIMBO, BlockBehaviour.Properties.m_60939_(Material.f_76305_).m_60910_().m_60978_(100.0F)));
	/**
	 * Same chain as the blue limbo block above and WITHERWATER_MOLTEN below; only the
	 * FluidRegistry entry handed to LiquidBlock differs.
	 */
	public static final RegistryObject<Block> MOLTEN_WITHERCOLDSLUSH = BLOCK_TYPES.register("coldslush_molten", () -> new LiquidBlock(FluidRegistry.WITHERCOLDSLUSH, BlockBehaviour.Properties.m_60939_(Material.f_76305_).m_60910_().m_60978_(100.0F)));
	/**
	 * These molten blocks use no-argument constructor references, so their properties are chosen
	 * inside those classes rather than here.
	 */
	public static final RegistryObject<Block> MOLTEN_WITHERPORTIUM = BLOCK_TYPES.register("portium_molten", WitherPortiumBlock::new);
	public static final RegistryObject<Block> MOLTEN_WITHERREDRESIN = BLOCK_TYPES.register("redresin_molten", WitherRedResinBlock::new);
	public static final RegistryObject<Block> MOLTEN_WITHERSHROOM = BLOCK_TYPES.register("shroom_molten", WitherShroomBlock::new);
	public static final RegistryObject<Block> WITHERWATER_MOLTEN = BLOCK_TYPES.register("witherwater_molten", () -> new LiquidBlock(FluidRegistry.WITHERWATER, BlockBehaviour.Properties.m_60939_(Material.f_76305_).m_60910_().m_60978_(100.0F)));
	public static final RegistryObject<Block> EXPERIENCE_MOLTEN = BLOCK_TYPES.register("experience_molten", XpJuiceBlock::new);
	public static final RegistryObject<Block> MOLTEN_WITHERSTEEL = BLOCK_TYPES.register("withersteel_molten", WitherSteelBlock::new);
	/**
	 * Back to register, so from here on entries get plain block items again.
	 */
	public static final RegistryObject<Block> ELECTROFURNACE = register("electrofurnace", () -> new ElectroFurnaceBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	// Model pieces the capacitor renderer draws as items (spheres and display); never placed.
	public static final RegistryObject<Block> CAPACITORSPHEREINNER = register("capacitorsphereinner", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60955_()));
	public static final RegistryObject<Block> CAPACITORSPHEREOUTER = register("capacitorsphereouter", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60955_()));
	public static final RegistryObject<Block> CAPACITORSPHEREMANTLE = register("capacitorspheremantle", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60955_()));
	public static final RegistryObject<Block> CAPACITORDISPLAY = register("capacitordisplay", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60955_()));
	/**
	 * Unlike the four model entries above, it has its own class with strength and sound set.
	 */
	public static final RegistryObject<Block> CAPACITOR = register("capacitor", () -> new CapacitorBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	/**
	 * The three solar tiers are nested classes of WitherSolarBlock given identical properties, so
	 * their differences lie in those classes alone.
	 */
	public static final RegistryObject<Block> WITHERSOLARBASIC = register("withersolarbasic", () -> new WitherSolarBlock.Basic(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0f, 10.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> WITHERSOLARADVANCED = register("withersolaradvanced", () -> new WitherSolarBlock.Advanced(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0f, 10.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> WITHERSOLARULTRA = register("withersolarultra", () -> new WitherSolarBlock.Ultra(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0f, 10.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> WATERGENERATOR = register("watergenerator", () -> new WaterGeneratorBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> LASER = register("laser", () -> new LaserBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0f, 10.0f).m_60918_(SoundType.f_56743_).m_60955_()));
	public static final RegistryObject<Block> ROUTER = register("router", () -> new RouterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0f, 10.0f).m_60918_(SoundType.f_56743_).m_60955_()));
	/**
	 * ConduitUniversalBlock::new takes no properties argument, so the class chooses its own;
	 * register still pairs it with a plain BlockItem.
	 */
	public static final RegistryObject<Block> CONDUIT = register("conduit", ConduitUniversalBlock::new);
	/**
	 * AlloyRecipeCategory reads this for its JEI icon, so renaming or removing it breaks that
	 * category.
	 */
	public static final RegistryObject<Block> ALLOYFURNACE = register("alloyfurnace", () -> new AlloyFurnaceBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));

	/**
	 * AnvilRecipeCategory reads this for its icon; its m_60913_ pair, 5.0f and 1200.0f, matches no
	 * other entry.
	 */
	public static final RegistryObject<Block> WITHERANVIL = register("witheranvil", () -> new WitherAnvilBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(5.0f, 1200.0f).m_60918_(SoundType.f_56743_).m_60955_()));
	/** The wither anvil under the name the JEI plugin reads. */
	public static final RegistryObject<Block> ANVIL = WITHERANVIL;
	/**
	 * CauldronRecipeCategory's icon; a separate block from PORTIUM_CAULDRON and
	 * WITHERWATER_CAULDRON.
	 */
	public static final RegistryObject<Block> CAULDRON = register("cauldron", () -> new CauldronBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0f, 10.0f).m_60918_(SoundType.f_56743_).m_60955_()));

	// The ground the cursed spider prefers to walk on; it spreads over dirt and grass (WitherEarthBlock.startFastSpread).
	public static final RegistryObject<Block> WITHEREARTH = register("witherearth", () -> new WitherEarthBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(0.6f, 0.6f)));
	/**
	 * Its chain matches ROTTEN_SAPLING's except that it lacks m_60977_.
	 */
	public static final RegistryObject<Block> WITHEREARTH_SAPLING = register("witherearth_sapling", () -> new WitherEarthSaplingBlock(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_)));
	// The rotten tree: its sapling grows only on wither earth; lillies hang under its leaves.
	public static final RegistryObject<Block> ROTTEN_LOG = register("rotten_log", () -> new RottenLog(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.0f)));
	/**
	 * The leaves add m_60977_ and m_60955_ to the m_60978_ call the log uses alone, with 0.2f
	 * against the log's 2.0f.
	 */
	public static final RegistryObject<Block> ROTTEN_LEAVES = register("rotten_leaves", () -> new RottenLeaves(BlockBehaviour.Properties.m_60939_(Material.f_76274_).m_60978_(0.2f).m_60977_().m_60955_()));
	public static final RegistryObject<Block> ROTTEN_SAPLING = register("rotten_sapling", () -> new RottenSaplingBlock(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56740_)));
	/**
	 * A plain Block with the earth sapling's m_60910_ and m_60966_ plus m_60955_, and no sound
	 * type.
	 */
	public static final RegistryObject<Block> LILLY = register("lilly", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60966_().m_60955_()));

	/**
	 * Registers the block and, under the same name, a plain BlockItem with TABWU_BLOCKS, returning
	 * the block's handle typed as B; reusing a name already in either register would clash, which
	 * is why ANGEL and TANK bypass this.
	 */
	private static <B extends Block> RegistryObject<B> register(String name, Supplier<B> block) {
		RegistryObject<B> registered = BLOCK_TYPES.register(name, block);
		// The lambda reads registered.get() only when the item registry calls it; calling get()
		// here, at class load, would fail because the block does not exist yet, while Forge
		// registers blocks before items.
		ItemRegistry.ITEM_TYPES.register(name, () -> new BlockItem(registered.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));
		return registered;
	}
}
