// Stand-in for Minecraft's net.minecraft.client.Options: holds only what this mod calls; the 1.19 particles option reads the 1.18 field.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
	public ParticleStatus f_92073_ = ParticleStatus.ALL;
	public final KeyMapping f_92089_ = new KeyMapping("key.jump", null, InputConstants.Type.KEYSYM, 32, "key.categories.movement");
	public boolean f_92062_;
	public boolean f_92063_;
	private final OptionInstance<ParticleStatus> particles = new OptionInstance<>(() -> f_92073_);

	public OptionInstance<ParticleStatus> m_231929_() { return particles; }
}
