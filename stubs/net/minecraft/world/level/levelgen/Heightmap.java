// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Heightmap: holds only what this mod calls.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types { WORLD_SURFACE, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES, OCEAN_FLOOR }
}
