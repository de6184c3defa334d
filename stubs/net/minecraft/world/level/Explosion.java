// Stand-in for Minecraft's net.minecraft.world.level.Explosion: holds only what this mod calls (nothing is blown up).
package net.minecraft.world.level;

public class Explosion {
	public enum BlockInteraction { NONE, BREAK, DESTROY }
}
