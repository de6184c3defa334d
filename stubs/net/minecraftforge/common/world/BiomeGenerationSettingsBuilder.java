// Stand-in for Forge's net.minecraftforge.common.world.BiomeGenerationSettingsBuilder: holds only what this mod calls; the carvers and placed features of a loading biome, as lists the handlers add to.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettingsBuilder {
	private final Map<GenerationStep.Carving, List<Supplier<ConfiguredWorldCarver<?>>>> carvers = new EnumMap<>(GenerationStep.Carving.class);
	private final Map<GenerationStep.Decoration, List<Supplier<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);

	public List<Supplier<ConfiguredWorldCarver<?>>> getCarvers(GenerationStep.Carving stage) { return carvers.computeIfAbsent(stage, s -> new ArrayList<>()); }
	public List<Supplier<PlacedFeature>> getFeatures(GenerationStep.Decoration stage) { return features.computeIfAbsent(stage, s -> new ArrayList<>()); }
}
