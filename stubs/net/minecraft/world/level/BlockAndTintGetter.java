// Stand-in for Minecraft's net.minecraft.world.level.BlockAndTintGetter: holds only what this mod calls.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {}
