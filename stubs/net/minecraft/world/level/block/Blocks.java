// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: holds only the vanilla blocks this mod compares against.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class Blocks {
	public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60910_());
	public static final Block AIR = f_50016_;
	public static final Block f_50069_ = stone();
	public static final Block f_50137_ = stone();
	public static final Block f_50730_ = stone();
	public static final Block f_50493_ = stone();
	public static final Block f_50440_ = stone();
	public static final Block f_50087_ = stone();
	public static final Block f_50088_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_());
	public static final Block f_50201_ = stone();
	public static final Block f_50222_ = stone();
	public static final Block f_50313_ = new WitherWallSkullBlock(BlockBehaviour.Properties.m_60939_(Material.f_76300_));
	public static final Block f_50652_ = stone();
	public static final Block f_50093_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
	public static final Block f_50249_ = new CropBlock(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_());
	public static final Block f_50250_ = new CropBlock(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_());
	public static final Block f_50746_ = new SaplingBlock(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_());
	/** The redstone block: a full signal to every side. */
	public static final Block f_50330_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)) {
		@Override public boolean m_7899_(net.minecraft.world.level.block.state.BlockState state) { return true; }
		@Override public int m_6378_(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos, net.minecraft.core.Direction direction) { return 15; }
	};

	public static final Block f_50060_ = stone();
	public static final Block f_50487_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60955_());
	public static final Block f_50752_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F));
	public static final Block f_50083_ = new FireBlock(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60966_());
	public static final Block f_50084_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60966_());
	public static final Block f_49992_ = stone();
	public static final Block f_50136_ = stone();
	public static final Block f_50135_ = stone();
	public static final Block f_50090_ = stone();
	public static final Block f_50074_ = stone();
	public static final Block f_50268_ = stone();
	public static final Block f_50701_ = stone();
	public static final Block f_50322_ = new AnvilBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
	public static final Block f_50257_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60910_().m_60913_(-1.0F, 3600000.0F));
	public static final Block f_50446_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60910_().m_60913_(-1.0F, 3600000.0F));
	public static final Block f_50258_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F));
	public static final Block f_50142_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60910_().m_60913_(-1.0F, -1.0F));
	public static final Block f_50375_ = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.8F));

	public static final Block f_49990_ = new LiquidBlock(() -> net.minecraft.world.level.material.Fluids.f_76193_, BlockBehaviour.Properties.m_60939_(Material.f_76305_).m_60910_());

	/**
	 * Gives a plain Block with only a material set, so a vanilla block built with it has none of
	 * its own class, strength or sound.
	 */
	private static Block stone() { return new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)); }
}
