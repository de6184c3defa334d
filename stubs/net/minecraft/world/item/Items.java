// Stand-in for Minecraft's net.minecraft.world.item.Items: holds only what this mod calls.
package net.minecraft.world.item;

/**
 * Unlike Minecraft's Items, which registers each item under its id as it is made, this class only
 * builds the items and registers none of them itself.
 */
public class Items {
	public static final Item f_41852_ = new Item(new Item.Properties());
	public static final Item f_42446_ = new BucketItem(() -> net.minecraft.world.level.material.Fluids.f_76191_, new Item.Properties().m_41487_(16));
	public static final Item f_42521_ = new Item(new Item.Properties());
	public static final Item f_42416_ = new Item(new Item.Properties());
	public static final Item f_42584_ = new Item(new Item.Properties().m_41487_(16));
	public static final Item f_42383_ = new Item(new Item.Properties().m_41487_(1));
	public static final Item f_42411_ = new BowItem(new Item.Properties().m_41487_(1));
	public static final Item f_42404_ = new Item(new Item.Properties());
	public static final Item f_42398_ = new Item(new Item.Properties());
	public static final Item f_42390_ = new PickaxeItem(new Item.Properties().m_41503_(1561));
	public static final Item f_42690_ = new Item(new Item.Properties().m_41487_(1));
	public static final Item f_42402_ = new Item(new Item.Properties());
	public static final Item f_42587_ = new Item(new Item.Properties());
	public static final Item f_42619_ = new BlockItem(net.minecraft.world.level.block.Blocks.f_50249_, new Item.Properties());
	public static final Item f_42620_ = new BlockItem(net.minecraft.world.level.block.Blocks.f_50250_, new Item.Properties());
	public static final Item f_42590_ = new Item(new Item.Properties());
	/** The wither skeleton skull; the stand-in's places only the wall skull, against a block's side. */
	public static final Item f_42679_ = new BlockItem(net.minecraft.world.level.block.Blocks.f_50313_, new Item.Properties());
	public static final Item f_42499_ = new BoneMealItem(new Item.Properties());
	public static final Item f_42799_ = new BlockItem(net.minecraft.world.level.block.Blocks.f_50746_, new Item.Properties());
	public static final Item f_42391_ = new AxeItem(new Item.Properties().m_41503_(1561));
	public static final Item f_42387_ = new HoeItem(new Item.Properties().m_41503_(250));
}
