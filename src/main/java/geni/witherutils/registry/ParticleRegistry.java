/*
 * Registers nine particle types, each a SimpleParticleType carrying no extra data, on one
 * DeferredRegister under the mod id; the suppliers run when Forge fills the particle registry, and
 * the RegistryObject fields are empty until then.
 */
package geni.witherutils.registry;

import geni.witherutils.WitherUtils;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Each type only names a particle; its look and motion come from a provider the client attaches to
 * the type, not from anything here.
 */
public class ParticleRegistry {

	public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, WitherUtils.MODID);

	/**
	 * All nine pass the same false to SimpleParticleType, so they differ only by the id string,
	 * which must match the particle's JSON under the mod's assets.
	 */
	public static final RegistryObject<SimpleParticleType> LARGE_RISINGSOUL = PARTICLE_TYPES.register("large_risingsoul", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SMALL_RISINGSOUL = PARTICLE_TYPES.register("small_risingsoul", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> WRINKLYNODE = PARTICLE_TYPES.register("wrinklynode", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> WRINKLYNODE_SMALL = PARTICLE_TYPES.register("wrinklynode_small", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> FLAREFOLLOW = PARTICLE_TYPES.register("flarefollow", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> LIGHTNING = PARTICLE_TYPES.register("lightning", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> EXPERIENCE = PARTICLE_TYPES.register("experience", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> WHITE_FOG_PARTICLES = PARTICLE_TYPES.register("white_fog_particles", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> FLAREUNFOLLOW = PARTICLE_TYPES.register("flareunfollow", () -> new SimpleParticleType(false));
}
