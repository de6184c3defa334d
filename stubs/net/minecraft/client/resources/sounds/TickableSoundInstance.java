// Stand-in for Minecraft's net.minecraft.client.resources.sounds.TickableSoundInstance: holds only what this mod calls.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
	boolean m_7801_();

	void m_7788_();
}
