package geni.witherutils.registry;

import geni.witherutils.WitherUtils;

import geni.witherutils.common.item.DryHeadItem;
import geni.witherutils.common.item.ItemDroneConstructor;
import geni.witherutils.common.item.SmartTVRemote;
import geni.witherutils.common.item.stoko.StokoItem;

import net.minecraft.world.item.Item;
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
	public static final RegistryObject<Item> SMARTTV_REMOTE = ITEM_TYPES.register("smarttv_remote", () -> new SmartTVRemote(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS).m_41487_(1)));
	public static final RegistryObject<Item> STOKO = ITEM_TYPES.register("stoko", () -> new StokoItem(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS).m_41487_(1)));
	// Plain stand-ins under the names the mobs equip; the armour and shield items of the same names replace them.
	public static final RegistryObject<Item> STEELARMOR_HELMET = ITEM_TYPES.register("steelarmor_helmet", () -> new Item(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS).m_41487_(1)));
	public static final RegistryObject<Item> WITHERSTEELARMORHELMET = ITEM_TYPES.register("withersteelarmorhelmet", () -> new Item(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS).m_41487_(1)));
	public static final RegistryObject<Item> ROTTENSHIELD = ITEM_TYPES.register("rottenshield", () -> new Item(new Item.Properties().m_41491_(WitherUtils.TABWU_ITEMS).m_41487_(1)));
}
