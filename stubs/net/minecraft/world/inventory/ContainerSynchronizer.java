// Stand-in for Minecraft's net.minecraft.world.inventory.ContainerSynchronizer: holds only what the host's menu sync uses (data slot changes).
package net.minecraft.world.inventory;

public interface ContainerSynchronizer {
	void m_142145_(AbstractContainerMenu menu, int id, int value);
}
