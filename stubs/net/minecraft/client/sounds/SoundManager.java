// Stand-in for Minecraft's net.minecraft.client.sounds.SoundManager: records the sounds played instead of playing them.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
	/** Sounds played on this client, as the stand-in records them. */
	public final List<SoundInstance> played = new ArrayList<>();

	public void m_120367_(SoundInstance sound) { played.add(sound); }
}
