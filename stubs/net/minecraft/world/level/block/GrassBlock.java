// Stand-in for Minecraft's net.minecraft.world.level.block.GrassBlock: holds only what this mod calls.
package net.minecraft.world.level.block;

public class GrassBlock extends Block {
	public GrassBlock(Properties properties) { super(properties); }
}
