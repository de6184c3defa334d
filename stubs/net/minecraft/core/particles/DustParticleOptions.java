// Stand-in for Minecraft's net.minecraft.core.particles.DustParticleOptions: holds only what this mod calls.
package net.minecraft.core.particles;

import com.mojang.math.Vector3f;

public class DustParticleOptions implements ParticleOptions {
	public DustParticleOptions(Vector3f color, float scale) {}

	@Override public ParticleType<?> m_6012_() { return null; }
}
