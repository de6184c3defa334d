// Stand-in for Minecraft's net.minecraft.core.particles.DustParticleOptions: holds only what this mod calls.
package net.minecraft.core.particles;

import com.mojang.math.Vector3f;

public class DustParticleOptions implements ParticleOptions {
	public static final Vector3f f_175788_ = new Vector3f(1.0F, 0.0F, 0.0F);

	public DustParticleOptions(Vector3f color, float scale) {}

	@Override public ParticleType<?> m_6012_() { return null; }
}
