// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes: holds only what this mod calls.
package net.minecraft.core.particles;

/**
 * Each field is a fresh instance that is never registered, unlike the game, where every particle
 * type is registered under its id in the particle type registry.
 */
public class ParticleTypes {
	public static final SimpleParticleType f_123744_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123789_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_175822_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123779_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123803_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123745_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123777_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123746_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123757_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123760_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123762_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123770_ = new SimpleParticleType(false);
	public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>(false) {};
	public static final SimpleParticleType f_123769_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123796_ = new SimpleParticleType(false);
	public static final ParticleType<BlockParticleOption> f_123814_ = new ParticleType<>(false) {};
	public static final SimpleParticleType f_123811_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_175833_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123795_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123772_ = new SimpleParticleType(false);
	public static final SimpleParticleType f_123798_ = new SimpleParticleType(false);
}
