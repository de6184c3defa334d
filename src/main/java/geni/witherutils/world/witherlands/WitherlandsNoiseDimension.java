/*
 * Noise-based chunk generator subclass with a codec over four values: a lookup of the f_194568_
 * registry, a biome source, a long seed and noise generator settings.
 */
package geni.witherutils.world.witherlands;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.RegistryLookupCodec;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class WitherlandsNoiseDimension extends NoiseBasedChunkGenerator {

   /**
    * Every getter reads a field inherited from NoiseBasedChunkGenerator, so the codec can encode
    * any generator of that parent type, not only this subclass.
    */
   public static final Codec<NoiseBasedChunkGenerator> CODEC = RecordCodecBuilder.create((instance) -> {
      return instance.group(RegistryLookupCodec.m_135622_(Registry.f_194568_).forGetter((generator) -> {
         return generator.f_188604_;
      }), BiomeSource.f_47888_.fieldOf("biome_source").forGetter((generator) -> {
         return generator.f_62137_;
      }), Codec.LONG.fieldOf("seed").stable().forGetter((generator) -> {
         return generator.f_64333_;
      }), NoiseGeneratorSettings.f_64431_.fieldOf("settings").forGetter((generator) -> {
         return generator.f_64318_;
      })).apply(instance, instance.stable(NoiseBasedChunkGenerator::new));
   });

   /**
    * Passes all four arguments unchanged to the parent constructor; the settings arrive as a
    * supplier rather than a value.
    */
   public WitherlandsNoiseDimension(Registry<NormalNoise.NoiseParameters> registry, BiomeSource biomeSource, long seed, Supplier<NoiseGeneratorSettings> settings) {
      super(registry, biomeSource, seed, settings);
   }

}
