// Stand-in for Minecraft's net.minecraft.world.level.block.SaplingBlock: holds only what this mod calls.
package net.minecraft.world.level.block;

public class SaplingBlock extends BushBlock {
	protected SaplingBlock(Properties properties) { super(properties); }
}
