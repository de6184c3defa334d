package geni.witherutils.registry;

import geni.witherutils.WitherUtils;

import geni.witherutils.common.base.WitherBucketItem;
import geni.witherutils.common.block.tank.TankBlockItem;
import geni.witherutils.common.item.BagRedirectItem;
import geni.witherutils.common.item.DryHeadItem;
import geni.witherutils.common.item.ItemDroneConstructor;
import geni.witherutils.common.item.filter.block.BlockFilterItem;
import geni.witherutils.common.item.filter.mob.MobFilterItem;
import geni.witherutils.common.item.stoko.StokoItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's items, block items of BlockRegistry included.
 */
public class ItemRegistry {

	public static final DeferredRegister<Item> ITEM_TYPES = DeferredRegister.create(ForgeRegistries.ITEMS, WitherUtils.MODID);

	public static final RegistryObject<Item> PEARL = ITEM_TYPES.register("pearl", () -> new Item(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS)));
	public static final RegistryObject<Item> DRONEY = ITEM_TYPES.register("droney", () -> new ItemDroneConstructor(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS)));
	public static final RegistryObject<Item> DRYHEAD = ITEM_TYPES.register("dryhead", () -> new DryHeadItem(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS)));
	public static final RegistryObject<Item> STOKO = ITEM_TYPES.register("stoko", () -> new StokoItem(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS).m_41487_(1)));
	public static final RegistryObject<Item> TANK = ITEM_TYPES.register("tank", () -> new TankBlockItem(BlockRegistry.TANK.get(), new Item.Properties().m_41491_(WitherUtils.TABWU_BLOCKS)));
	public static final RegistryObject<Item> FILTERBLOCK = ITEM_TYPES.register("filterblock", () -> new BlockFilterItem(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS).m_41487_(1)));
	public static final RegistryObject<Item> FILTERMOB = ITEM_TYPES.register("filtermob", () -> new MobFilterItem(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS)));
	public static final RegistryObject<Item> BAGREDIRECT = ITEM_TYPES.register("bagredirect", () -> new BagRedirectItem(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS).m_41487_(1)));

	// The buckets of the fluids in FluidRegistry.
	public static final RegistryObject<Item> WITHERBLUELIMBO_BUCKET = bucket("bluelimbo_bucket", FluidRegistry.WITHERBLUELIMBO);
	public static final RegistryObject<Item> WITHERCOLDSLUSH_BUCKET = bucket("coldslush_bucket", FluidRegistry.WITHERCOLDSLUSH);
	public static final RegistryObject<Item> WITHERPORTIUM_BUCKET = bucket("portium_bucket", FluidRegistry.WITHERPORTIUM);
	public static final RegistryObject<Item> WITHERREDRESIN_BUCKET = bucket("redresin_bucket", FluidRegistry.WITHERREDRESIN);
	public static final RegistryObject<Item> WITHERSHROOM_BUCKET = bucket("shroom_bucket", FluidRegistry.WITHERSHROOM);
	public static final RegistryObject<Item> WITHERWATER_BUCKET = bucket("witherwater_bucket", FluidRegistry.WITHERWATER);
	public static final RegistryObject<Item> EXPERIENCE_BUCKET = bucket("experience_bucket", FluidRegistry.EXPERIENCE);
	public static final RegistryObject<Item> WITHERSTEEL_BUCKET = bucket("withersteel_bucket", FluidRegistry.WITHERSTEEL);

	// Plain stand-ins under the names the mobs equip; the armour and shield items of the same names replace them.
	public static final RegistryObject<Item> STEELARMOR_HELMET = ITEM_TYPES.register("steelarmor_helmet", () -> new Item(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS).m_41487_(1)));
	public static final RegistryObject<Item> WITHERSTEELARMORHELMET = ITEM_TYPES.register("withersteelarmorhelmet", () -> new Item(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS).m_41487_(1)));
	public static final RegistryObject<Item> ROTTENSHIELD = ITEM_TYPES.register("rottenshield", () -> new Item(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS).m_41487_(1)));

	private static RegistryObject<Item> bucket(String name, RegistryObject<FlowingFluid> fluid) {
		return ITEM_TYPES.register(name, () -> new WitherBucketItem(fluid, new Item.Properties().m_41487_(1).m_41491_(WitherUtils.TABWU_ITEMS)));
	}
}
