// Stand-in for Minecraft's net.minecraft.world.level.LevelHeightAccessor: holds only what this mod calls.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
	default int m_141937_() { return -64; }
}
