// Stand-in for Minecraft's net.minecraft.client.resources.sounds.AbstractSoundInstance: holds only what this mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
	protected final SoundEvent sound;
	protected final SoundSource f_119571_;
	protected float f_119573_ = 1.0F;
	protected float f_119574_ = 1.0F;
	protected double f_119575_, f_119576_, f_119577_;
	protected boolean f_119578_;
	protected int f_119579_;
	protected boolean f_119582_;

	/**
	 * Drops the random source; Minecraft keeps it to pick the sound's variant.
	 */
	protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
		this.sound = sound;
		this.f_119571_ = source;
	}

	protected AbstractSoundInstance(SoundEvent sound, SoundSource source) {
		this(sound, source, null);
	}
}
