// Stand-in for Minecraft's net.minecraft.world.level.storage.LevelData: holds only what this mod calls.
package net.minecraft.world.level.storage;

public interface LevelData {
	long m_6793_();
}
