// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.Target: holds only what this mod calls.
package net.minecraft.world.level.pathfinder;

public class Target extends Node {
	public Target(int x, int y, int z) { super(x, y, z); }
}
