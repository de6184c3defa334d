package geni.witherutils.registry;

import geni.witherutils.WitherUtils;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ParticleRegistry {

	public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, WitherUtils.MODID);

	public static final RegistryObject<SimpleParticleType> LARGE_RISINGSOUL = PARTICLE_TYPES.register("large_risingsoul", () -> new SimpleParticleType(false));
}
