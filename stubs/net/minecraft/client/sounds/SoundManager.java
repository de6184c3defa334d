// Stand-in for Minecraft's net.minecraft.client.sounds.SoundManager: holds only what this mod calls; nothing is heard, played sounds are kept.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
	public final List<SoundInstance> played = new ArrayList<>();

	public void m_120367_(SoundInstance sound) { played.add(sound); }
}
