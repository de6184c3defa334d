// Stand-in for Minecraft's net.minecraft.world.level.block.FlowerBlock: holds only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends BushBlock {
	public FlowerBlock(MobEffect effect, int duration, Properties properties) { super(properties); }
}
