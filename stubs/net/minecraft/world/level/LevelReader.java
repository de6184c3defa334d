// Stand-in for Minecraft's net.minecraft.world.level.LevelReader: holds only what this mod calls.
package net.minecraft.world.level;

public interface LevelReader extends BlockAndTintGetter {
	boolean m_5776_();
}
