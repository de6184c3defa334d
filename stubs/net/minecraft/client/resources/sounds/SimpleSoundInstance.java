// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SimpleSoundInstance: holds only what this mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance implements SoundInstance {
	public final SoundEvent sound;

	private SimpleSoundInstance(SoundEvent sound) { this.sound = sound; }

	public static SimpleSoundInstance m_119752_(SoundEvent sound, float pitch) { return new SimpleSoundInstance(sound); }
}
