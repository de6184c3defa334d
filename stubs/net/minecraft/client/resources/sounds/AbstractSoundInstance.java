// Stand-in for Minecraft's net.minecraft.client.resources.sounds.AbstractSoundInstance: holds only what this mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractSoundInstance implements SoundInstance {
	protected final SoundEvent sound;
	protected final SoundSource source;
	protected double f_119575_;
	protected double f_119576_;
	protected double f_119577_;
	protected boolean f_119578_;

	protected AbstractSoundInstance(SoundEvent sound, SoundSource source) {
		this.sound = sound;
		this.source = source;
	}
}
