// Stand-in for Minecraft's net.minecraft.world.level.ClipContext: holds only what this mod calls.
package net.minecraft.world.level;

public class ClipContext {
	public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
