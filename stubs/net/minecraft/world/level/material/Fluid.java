// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid: holds only what this mod calls.
package net.minecraft.world.level.material;

public abstract class Fluid {
	/** Ticks between two flow steps (water's 5). */
	public int m_6718_(net.minecraft.world.level.LevelReader level) { return 5; }
}
