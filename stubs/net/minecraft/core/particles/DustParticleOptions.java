// Stand-in for Minecraft's net.minecraft.core.particles.DustParticleOptions: holds only what this mod calls.
package net.minecraft.core.particles;

import com.mojang.math.Vector3f;

/**
 * m_6012_ gives a type private to this stub, unlike the game, where it returns the shared dust
 * type held in ParticleTypes.
 */
public class DustParticleOptions implements ParticleOptions {
	public static final Vector3f f_175788_ = new Vector3f(1.0F, 0.0F, 0.0F);

	private static final ParticleType<DustParticleOptions> DUST = new ParticleType<>(false) {};

	private final Vector3f color;
	private final float scale;

	public DustParticleOptions(Vector3f color, float scale) {
		this.color = color;
		this.scale = scale;
	}

	@Override public ParticleType<DustParticleOptions> m_6012_() { return DUST; }
}
