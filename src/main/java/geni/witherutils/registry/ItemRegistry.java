/*
 * Registers the mod's items on one DeferredRegister, ITEM_TYPES, whose suppliers build each Item
 * only when Forge fires the item registry event. Until then the RegistryObject fields hold no
 * value, and ITEM_TYPES must be put on the mod event bus for any entry to exist. Most suppliers
 * start from props(), which yields a new Item.Properties with the items tab, and some chain one
 * more call with a number onto it. The bucket helper adds one WitherBucketItem per FluidRegistry
 * fluid, and TANK reads its block from BlockRegistry. Static fields initialise top to bottom, so
 * ITEM_TYPES is created before any entry uses it.
 */
package geni.witherutils.registry;

import geni.witherutils.WitherUtils;
import geni.witherutils.common.item.WrenchItem;
import geni.witherutils.common.item.soulbank.SoulBankItem;
import geni.witherutils.common.item.withersteel.WitherSteelIngot;
import geni.witherutils.common.item.withersteel.armor.WitherSteelArmorBoots;
import geni.witherutils.common.item.withersteel.armor.WitherSteelArmorChest;
import geni.witherutils.common.item.withersteel.armor.WitherSteelArmorHelmet;
import geni.witherutils.common.item.withersteel.armor.WitherSteelArmorLeggings;
import geni.witherutils.common.item.withersteel.armor.WitherSteelArmorMaterial;
import geni.witherutils.common.item.withersteel.shield.WitherEnergyShieldItem;
import geni.witherutils.common.item.withersteel.shield.WitherShieldItem;

import geni.witherutils.common.base.WitherBucketItem;
import geni.witherutils.common.block.tank.TankBlockItem;
import geni.witherutils.common.item.BagRedirectItem;
import geni.witherutils.common.item.DryHeadItem;
import geni.witherutils.common.item.ItemDroneConstructor;
import geni.witherutils.common.item.filter.block.BlockFilterItem;
import geni.witherutils.common.item.filter.mob.MobFilterItem;
import geni.witherutils.common.item.SmartTVRemote;
import geni.witherutils.common.item.stoko.StokoItem;
import geni.witherutils.common.item.HammerItem;
import geni.witherutils.common.item.cutter.WitherCutterItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's items, block items of BlockRegistry included.
 */
public class ItemRegistry {

	/**
	 * Ids become the mod id plus the string given to register, so renaming a string changes the id
	 * that worlds, recipes, models and language files refer to, and items saved under the old id
	 * no longer resolve.
	 */
	public static final DeferredRegister<Item> ITEM_TYPES = DeferredRegister.create(ForgeRegistries.ITEMS, WitherUtils.MODID);

	public static final RegistryObject<Item> PEARL = ITEM_TYPES.register("pearl", () -> new Item(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS)));
	public static final RegistryObject<Item> DRONEY = ITEM_TYPES.register("droney", () -> new ItemDroneConstructor(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS)));
	public static final RegistryObject<Item> DRYHEAD = ITEM_TYPES.register("dryhead", () -> new DryHeadItem(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS)));
	public static final RegistryObject<Item> SMARTTV_REMOTE = ITEM_TYPES.register("smarttv_remote", () -> new SmartTVRemote(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS).m_41487_(1)));
	public static final RegistryObject<Item> STOKO = ITEM_TYPES.register("stoko", () -> new StokoItem(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS).m_41487_(1)));
	/**
	 * props() is called anew in every supplier, so each item gets its own Properties, and a
	 * chained call such as m_41503_(336) on ROTTENSHIELD changes only that item's object.
	 */
	public static final RegistryObject<Item> WITHERSTEELINGOT = ITEM_TYPES.register("withersteel_ingot", () -> new WitherSteelIngot(props()));
	/**
	 * Only the helmet takes a type argument, HelmetType.NORMAL, while all four armour pieces share
	 * WitherSteelArmorMaterial.WITHERSTEEL.
	 */
	public static final RegistryObject<Item> STEELARMOR_HELMET = ITEM_TYPES.register("steelarmor_helmet", () -> new WitherSteelArmorHelmet(WitherSteelArmorHelmet.HelmetType.NORMAL, WitherSteelArmorMaterial.WITHERSTEEL, props()));
	public static final RegistryObject<Item> STEELARMOR_CHEST = ITEM_TYPES.register("steelarmor_chest", () -> new WitherSteelArmorChest(WitherSteelArmorMaterial.WITHERSTEEL, props()));
	public static final RegistryObject<Item> STEELARMOR_LEGGINGS = ITEM_TYPES.register("steelarmor_leggings", () -> new WitherSteelArmorLeggings(WitherSteelArmorMaterial.WITHERSTEEL, props()));
	public static final RegistryObject<Item> STEELARMOR_BOOTS = ITEM_TYPES.register("steelarmor_boots", () -> new WitherSteelArmorBoots(WitherSteelArmorMaterial.WITHERSTEEL, props()));
	public static final RegistryObject<Item> ROTTENSHIELD = ITEM_TYPES.register("rottenshield", () -> new WitherShieldItem(props().m_41503_(336)));
	public static final RegistryObject<Item> ENERGYSHIELD = ITEM_TYPES.register("energyshield", () -> new WitherEnergyShieldItem(props().m_41487_(1)));
	public static final RegistryObject<Item> WRENCH = ITEM_TYPES.register("wrench", () -> new WrenchItem(props()));
	public static final RegistryObject<Item> BLUELIMBOBOTTLE = ITEM_TYPES.register("bluelimbo_bottle", () -> new Item(props().m_41487_(16)));
	public static final RegistryObject<Item> SHROOM = ITEM_TYPES.register("shroom", () -> new Item(props()));
	public static final RegistryObject<Item> SOULBANKBASIC = ITEM_TYPES.register("soulbank_basic", () -> new SoulBankItem(props(), 1.0F));

	/** Other names the code reads for the same items. */
	public static final RegistryObject<Item> WITHERSTEEL_INGOT = WITHERSTEELINGOT;
	/**
	 * Both aliases hold the very same RegistryObject as the field they copy, so no second id is
	 * registered and get() through either name returns one instance; they must stay below that
	 * field, or they would copy null.
	 */
	public static final RegistryObject<Item> WITHERSTEELARMORHELMET = STEELARMOR_HELMET;

	/**
	 * Each call returns a fresh Properties with only the items tab set, so callers may chain onto
	 * the result without affecting other items.
	 */
	private static Item.Properties props() {
		return new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS);
	}

	/**
	 * TANK alone reads another register: BlockRegistry.TANK.get() runs when this supplier runs,
	 * which works because Forge fills the block registry before the item registry; the item goes
	 * into the blocks tab instead of the items tab.
	 */
	public static final RegistryObject<Item> TANK = ITEM_TYPES.register("tank", () -> new TankBlockItem(BlockRegistry.TANK.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));
	public static final RegistryObject<Item> FILTERBLOCK = ITEM_TYPES.register("filterblock", () -> new BlockFilterItem(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS).m_41487_(1)));
	public static final RegistryObject<Item> FILTERMOB = ITEM_TYPES.register("filtermob", () -> new MobFilterItem(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS)));
	public static final RegistryObject<Item> HAMMER = ITEM_TYPES.register("hammer", () -> new HammerItem(props().m_41503_(256)));
	public static final RegistryObject<Item> CUTTER = ITEM_TYPES.register("cutter", () -> new WitherCutterItem(props().m_41487_(1)));
	public static final RegistryObject<Item> IRON_PLATE = ITEM_TYPES.register("iron_plate", () -> new Item(props()));
	public static final RegistryObject<Item> COPPER_PLATE = ITEM_TYPES.register("copper_plate", () -> new Item(props()));
	public static final RegistryObject<Item> LAPIS_PLATE = ITEM_TYPES.register("lapis_plate", () -> new Item(props()));
	public static final RegistryObject<Item> ENDERPSHARD = ITEM_TYPES.register("ender_shard", () -> new Item(props()));
	public static final RegistryObject<Item> BAGREDIRECT = ITEM_TYPES.register("bagredirect", () -> new BagRedirectItem(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS).m_41487_(1)));

	// The buckets of the fluids in FluidRegistry.
	public static final RegistryObject<Item> WITHERBLUELIMBO_BUCKET = bucket("bluelimbo_bucket", FluidRegistry.WITHERBLUELIMBO);
	/**
	 * Each bucket gets the fluid's RegistryObject itself, not its value, so registering the
	 * buckets resolves no fluid here.
	 */
	public static final RegistryObject<Item> WITHERCOLDSLUSH_BUCKET = bucket("coldslush_bucket", FluidRegistry.WITHERCOLDSLUSH);
	public static final RegistryObject<Item> WITHERPORTIUM_BUCKET = bucket("portium_bucket", FluidRegistry.WITHERPORTIUM);
	public static final RegistryObject<Item> WITHERREDRESIN_BUCKET = bucket("redresin_bucket", FluidRegistry.WITHERREDRESIN);
	public static final RegistryObject<Item> WITHERSHROOM_BUCKET = bucket("shroom_bucket", FluidRegistry.WITHERSHROOM);
	public static final RegistryObject<Item> WITHERWATER_BUCKET = bucket("witherwater_bucket", FluidRegistry.WITHERWATER);
	public static final RegistryObject<Item> EXPERIENCE_BUCKET = bucket("experience_bucket", FluidRegistry.EXPERIENCE);
	public static final RegistryObject<Item> WITHERSTEEL_BUCKET = bucket("withersteel_bucket", FluidRegistry.WITHERSTEEL);

	/**
	 * Adds one entry to ITEM_TYPES under name and returns its RegistryObject, so the fields above
	 * keep a handle to the bucket.
	 */
	private static RegistryObject<Item> bucket(String name, RegistryObject<FlowingFluid> fluid) {
		return ITEM_TYPES.register(name, () -> new WitherBucketItem(fluid, new Item.Properties().m_41487_(1).m_41491_(WitherUtils.TABWU_ITEMS)));
	}
}
