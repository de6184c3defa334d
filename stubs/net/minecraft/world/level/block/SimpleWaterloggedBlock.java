// Stand-in for Minecraft's net.minecraft.world.level.block.SimpleWaterloggedBlock: holds only what this mod calls.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {
}
