// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: holds only the vanilla blocks this mod compares against.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class Blocks {
	public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60910_());
	public static final Block f_50069_ = stone();
	public static final Block f_50137_ = stone();
	public static final Block f_50730_ = stone();
	public static final Block f_50493_ = stone();
	public static final Block f_50440_ = stone();
	public static final Block f_50087_ = stone();
	public static final Block f_50088_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_());
	public static final Block f_50201_ = stone();
	public static final Block f_50222_ = stone();
	public static final Block f_50313_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76300_));
	public static final Block f_50652_ = stone();

	public static final Block f_49990_ = new LiquidBlock(BlockBehaviour.Properties.m_60939_(Material.f_76305_).m_60910_());

	private static Block stone() { return new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)); }
}
