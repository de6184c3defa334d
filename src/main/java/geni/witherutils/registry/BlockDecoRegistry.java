/*
 * Declares the decorative blocks and their matching block items as deferred registry entries in
 * the "witherutils" namespace. Each block is paired with a BlockItem of the same registry name,
 * and the item's supplier fetches the block through its RegistryObject. The entries fall into
 * stone, wuwu, metal and model groups, which differ in Cutter block class, Material constant,
 * numeric pair and SoundType in the property chain. Nothing is built when the class loads: the
 * suppliers run only once both DeferredRegisters are attached to the mod event bus and Forge fires
 * its registry events, blocks before items.
 */
package geni.witherutils.registry;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.block.cutter.CutterBlock;
import geni.witherutils.common.block.cutter.CutterBlockConnected;
import geni.witherutils.common.block.cutter.CutterBlockCutout;
import geni.witherutils.common.block.cutter.CutterBlockHFacing;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BlockDecoRegistry {
	/**
	 * Block suppliers keyed by registry name; the namespace must match the item register's so each
	 * block and its item share an id such as witherutils:stone01.
	 */
	public static final DeferredRegister<Block> BLOCK_TYPES	= DeferredRegister.create(ForgeRegistries.BLOCKS, "witherutils");
	/**
	 * Each BlockItem entry below reuses its block's registry name, so the item and the block
	 * resolve to the same id.
	 */
	public static final DeferredRegister<Item> BLOCKITEM_TYPES	= DeferredRegister.create(ForgeRegistries.ITEMS, "witherutils");

	
	/**
	 * The stone group, here through stonebricks01, uses one property chain: Material.f_76278_, the
	 * pair 7.0f and 2000.0f, and SoundType.f_56742_. The entries differ only in name, so a change
	 * meant for the whole group must be made on each line.
	 */
	public static final RegistryObject<Block> STONE01	= BLOCK_TYPES.register("stone01", () -> new CutterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(7.0f, 2000.0f).m_60918_(SoundType.f_56742_)));
	/**
	 * STONE01.get() sits inside the supplier rather than in the field initializer because the
	 * RegistryObject holds no block until block registration has run, and Forge handles blocks
	 * before items.
	 */
	public static final RegistryObject<BlockItem> STONE01_BI = BLOCKITEM_TYPES.register("stone01", () -> new BlockItem(STONE01.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));

	public static final RegistryObject<Block> STONE02	= BLOCK_TYPES.register("stone02", () -> new CutterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(7.0f, 2000.0f).m_60918_(SoundType.f_56742_)));
	public static final RegistryObject<BlockItem> STONE02_BI = BLOCKITEM_TYPES.register("stone02", () -> new BlockItem(STONE02.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));

	public static final RegistryObject<Block> STONE03	= BLOCK_TYPES.register("stone03", () -> new CutterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(7.0f, 2000.0f).m_60918_(SoundType.f_56742_)));
	public static final RegistryObject<BlockItem> STONE03_BI = BLOCKITEM_TYPES.register("stone03", () -> new BlockItem(STONE03.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));

	/**
	 * stonebricks01 is built exactly like stone01 to stone03, as a plain CutterBlock with the
	 * stone properties.
	 */
	public static final RegistryObject<Block> STONEBRICKS01	= BLOCK_TYPES.register("stonebricks01", () -> new CutterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(7.0f, 2000.0f).m_60918_(SoundType.f_56742_)));
	public static final RegistryObject<BlockItem> STONEBRICKS01_BI = BLOCKITEM_TYPES.register("stonebricks01", () -> new BlockItem(STONEBRICKS01.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));

	/**
	 * The wuwu group keeps the stone Material but passes 4.0f instead of 7.0f as the first number
	 * and SoundType.f_56725_ as the sound.
	 */
	public static final RegistryObject<Block> WUWU01	= BLOCK_TYPES.register("wuwu01", () -> new CutterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56725_)));
	public static final RegistryObject<BlockItem> WUWU01_BI = BLOCKITEM_TYPES.register("wuwu01", () -> new BlockItem(WUWU01.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));

	public static final RegistryObject<Block> WUWU02	= BLOCK_TYPES.register("wuwu02", () -> new CutterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56725_)));
	public static final RegistryObject<BlockItem> WUWU02_BI = BLOCKITEM_TYPES.register("wuwu02", () -> new BlockItem(WUWU02.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));

	public static final RegistryObject<Block> WUWU03	= BLOCK_TYPES.register("wuwu03", () -> new CutterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56725_)));
	public static final RegistryObject<BlockItem> WUWU03_BI = BLOCKITEM_TYPES.register("wuwu03", () -> new BlockItem(WUWU03.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));

	public static final RegistryObject<Block> WUWU04	= BLOCK_TYPES.register("wuwu04", () -> new CutterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56725_)));
	public static final RegistryObject<BlockItem> WUWU04_BI = BLOCKITEM_TYPES.register("wuwu04", () -> new BlockItem(WUWU04.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));

	/**
	 * wuwu05 is the only CutterBlockCutout entry, and its chain ends with an extra m_60955_() call
	 * that the other wuwu blocks lack. Keep the class and that call together if either changes.
	 */
	public static final RegistryObject<Block> WUWU05	= BLOCK_TYPES.register("wuwu05", () -> new CutterBlockCutout(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56725_).m_60955_()));
	public static final RegistryObject<BlockItem> WUWU05_BI = BLOCKITEM_TYPES.register("wuwu05", () -> new BlockItem(WUWU05.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));

	/**
	 * The metal group switches to Material.f_76279_ and SoundType.f_56743_ but keeps the wuwu pair
	 * of 4.0f and 2000.0f.
	 */
	public static final RegistryObject<Block> METAL01	= BLOCK_TYPES.register("metal01", () -> new CutterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<BlockItem> METAL01_BI = BLOCKITEM_TYPES.register("metal01", () -> new BlockItem(METAL01.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));

	public static final RegistryObject<Block> METAL02	= BLOCK_TYPES.register("metal02", () -> new CutterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<BlockItem> METAL02_BI = BLOCKITEM_TYPES.register("metal02", () -> new BlockItem(METAL02.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));

	public static final RegistryObject<Block> METAL03	= BLOCK_TYPES.register("metal03", () -> new CutterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<BlockItem> METAL03_BI = BLOCKITEM_TYPES.register("metal03", () -> new BlockItem(METAL03.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));

	public static final RegistryObject<Block> METAL04	= BLOCK_TYPES.register("metal04", () -> new CutterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4.0f, 2000.0f).m_60918_(SoundType.f_56743_)));
	public static final RegistryObject<BlockItem> METAL04_BI = BLOCKITEM_TYPES.register("metal04", () -> new BlockItem(METAL04.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));
	
	/**
	 * Uses the stone property chain but builds a CutterBlockHFacing. The registry name
	 * "stone01_model" differs from the field name, so lookups by id must use the string.
	 */
	public static final RegistryObject<Block> STONE01MODEL	= BLOCK_TYPES.register("stone01_model", () -> new CutterBlockHFacing(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(7.0f, 2000.0f).m_60918_(SoundType.f_56742_)));
	public static final RegistryObject<BlockItem> STONE01MODEL_BI = BLOCKITEM_TYPES.register("stone01_model", () -> new BlockItem(STONE01MODEL.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));

	/**
	 * Same stone properties as a CutterBlockConnected, registered as "stone01_connected" rather
	 * than under the field name.
	 */
	public static final RegistryObject<Block> STONE01MODELCONNECT	= BLOCK_TYPES.register("stone01_connected", () -> new CutterBlockConnected(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(7.0f, 2000.0f).m_60918_(SoundType.f_56742_)));
	public static final RegistryObject<BlockItem> STONE01MODELCONNECT_BI = BLOCKITEM_TYPES.register("stone01_connected", () -> new BlockItem(STONE01MODELCONNECT.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));

	// the qcircle items are not placed in any creative tab
	public static final RegistryObject<Block> QCIRCLEMODEL	= BLOCK_TYPES.register("qcircle_model", () -> new CutterBlockHFacing(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(7.0f, 2000.0f).m_60918_(SoundType.f_56725_)));
	/**
	 * Its block mixes the stone Material and 7.0f pair with the wuwu sound SoundType.f_56725_,
	 * again as CutterBlockHFacing.
	 */
	public static final RegistryObject<BlockItem> QCIRCLEMODEL_BI = BLOCKITEM_TYPES.register("qcircle_model", () -> new BlockItem(QCIRCLEMODEL.get(), new Item.Properties().m_41491_(null)));

	/**
	 * Built identically to qcircle_model, differing only in registry name; its item likewise
	 * passes null to m_41491_.
	 */
	public static final RegistryObject<Block> QCIRCLEINMODEL	= BLOCK_TYPES.register("qcirclein_model", () -> new CutterBlockHFacing(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(7.0f, 2000.0f).m_60918_(SoundType.f_56725_)));
	public static final RegistryObject<BlockItem> QCIRCLEINMODEL_BI = BLOCKITEM_TYPES.register("qcirclein_model", () -> new BlockItem(QCIRCLEINMODEL.get(), new Item.Properties().m_41491_(null)));
	
}
