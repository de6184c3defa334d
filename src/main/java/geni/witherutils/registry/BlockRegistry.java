package geni.witherutils.registry;

import java.util.function.Supplier;

import geni.witherutils.WitherUtils;
import geni.witherutils.base.common.block.cutter.CutterGlassBlock;
import geni.witherutils.common.base.WitherHeating;
import geni.witherutils.common.base.WitherWoodBlock;
import geni.witherutils.common.block.MetalFloorBlock;
import geni.witherutils.common.block.WitherBricksBlock;
import geni.witherutils.common.block.WitherBricksLavaBlock;
import geni.witherutils.common.block.WitherFlowerBlock;
import geni.witherutils.common.block.WitherGlassBlock;
import geni.witherutils.common.block.WitherSandBlock;
import geni.witherutils.common.block.WitherSoulFireBlock;
import geni.witherutils.common.block.WitherSpikeBlock;
import geni.witherutils.common.block.actor.activator.ActivatorBlock;
import geni.witherutils.common.block.capacitor.CapacitorBlock;
import geni.witherutils.common.block.conduit.universal.ConduitUniversalBlock;
import geni.witherutils.common.block.furnace.alloy.AlloyFurnaceBlock;
import geni.witherutils.common.block.furnace.electro.ElectroFurnaceBlock;
import geni.witherutils.common.block.generator.water.WaterGeneratorBlock;
import geni.witherutils.common.block.laser.LaserBlock;
import geni.witherutils.common.block.router.RouterBlock;
import geni.witherutils.common.block.solar.WitherSolarBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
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

	public static final DeferredRegister<Block> BLOCK_TYPES = DeferredRegister.create(ForgeRegistries.BLOCKS, WitherUtils.MODID);

	public static final RegistryObject<Block> WITHERSAND = register("withersand", () -> new WitherSandBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(0.5f, 0.5f), 0x3c3434));
	public static final RegistryObject<Block> WITHERSOULFIRE = register("withersoulfire", () -> new WitherSoulFireBlock(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60966_()));
	public static final RegistryObject<Block> WITHERSPIKE = register("witherspike", () -> new WitherSpikeBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(2.0f, 6.0f).m_60955_()));
	public static final RegistryObject<Block> METALFLOOR = register("metalfloor", () -> new MetalFloorBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> WITHERBRICKS = register("witherbricks", () -> new WitherBricksBlock(WitherHeating.HeatingState.UNHEATED, BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(7.0f, 2000.0f).m_60977_()));
	public static final RegistryObject<Block> WITHERBRICKS_LAVA = register("witherbricks_lava", () -> new WitherBricksLavaBlock(WitherHeating.HeatingState.HEATED, BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(7.0f, 2000.0f)));
	public static final RegistryObject<Block> WITHERFLOWER = register("witherflower", () -> new WitherFlowerBlock(BlockBehaviour.Properties.m_60939_(Material.f_76300_)));
	public static final RegistryObject<Block> WITHERGLASS = register("witherglass", () -> new WitherGlassBlock(false, BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.0f, 2000.0f).m_60955_()));
	public static final RegistryObject<Block> WITHERGLASS_DARK = register("witherglass_dark", () -> new WitherGlassBlock(true, BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.0f, 2000.0f).m_60955_()));
	public static final RegistryObject<Block> WITHERWOOD = register("witherwood", () -> new WitherWoodBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(2.0f, 3.0f)));
	public static final RegistryObject<Block> CUTTERGLASS = register("cutterglass", () -> new CutterGlassBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.0f, 2000.0f).m_60955_(), null, false));
	public static final RegistryObject<Block> CUTTERGLASS_GLOWING = register("cutterglass_glowing", () -> new CutterGlassBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.0f, 2000.0f).m_60955_(), null, true));
	public static final RegistryObject<Block> ACTORACTIVATOR = register("actoractivator", () -> new ActivatorBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> ELECTROFURNACE = register("electrofurnace", () -> new ElectroFurnaceBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	// Model pieces the capacitor renderer draws as items (spheres and display); never placed.
	public static final RegistryObject<Block> CAPACITORSPHEREINNER = register("capacitorsphereinner", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60955_()));
	public static final RegistryObject<Block> CAPACITORSPHEREOUTER = register("capacitorsphereouter", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60955_()));
	public static final RegistryObject<Block> CAPACITORSPHEREMANTLE = register("capacitorspheremantle", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60955_()));
	public static final RegistryObject<Block> CAPACITORDISPLAY = register("capacitordisplay", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60955_()));
	public static final RegistryObject<Block> CAPACITOR = register("capacitor", () -> new CapacitorBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> WITHERSOLARBASIC = register("withersolarbasic", () -> new WitherSolarBlock.Basic(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0f, 10.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> WITHERSOLARADVANCED = register("withersolaradvanced", () -> new WitherSolarBlock.Advanced(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0f, 10.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> WITHERSOLARULTRA = register("withersolarultra", () -> new WitherSolarBlock.Ultra(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0f, 10.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> WATERGENERATOR = register("watergenerator", () -> new WaterGeneratorBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<Block> LASER = register("laser", () -> new LaserBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0f, 10.0f).m_60918_(SoundType.f_56743_).m_60955_()));
	public static final RegistryObject<Block> ROUTER = register("router", () -> new RouterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(2.0f, 10.0f).m_60918_(SoundType.f_56743_).m_60955_()));
	public static final RegistryObject<Block> CONDUIT = register("conduit", ConduitUniversalBlock::new);
	public static final RegistryObject<Block> ALLOYFURNACE = register("alloyfurnace", () -> new AlloyFurnaceBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));

	// Plain stand-in under the name the cursed spider prefers to walk on; the nature block of the same name replaces it.
	public static final RegistryObject<Block> WITHEREARTH = register("witherearth", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(0.6f, 0.6f)));

	private static <B extends Block> RegistryObject<B> register(String name, Supplier<B> block) {
		RegistryObject<B> registered = BLOCK_TYPES.register(name, block);
		ItemRegistry.ITEM_TYPES.register(name, () -> new BlockItem(registered.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));
		return registered;
	}
}
