package geni.witherutils.world.witherlands.feature;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * The witherlands' configured features placed: a pillar and two patches of the wither earth sapling
 * per chunk, each at a random spot of the chunk.
 */
public class WitherlandsPlacedFeature {

	public static final PlacedFeature WITHERLANDS_PILLAR = new PlacedFeature(Holder.<ConfiguredFeature<?, ?>>m_205709_(WitherlandsConfiguredFeatures.WITHERLANDS_PILLAR),
			List.of(InSquarePlacement.m_191715_(), BiomeFilter.m_191561_()));

	public static final PlacedFeature PATCH_ROTTEN_FLOWER = new PlacedFeature(Holder.<ConfiguredFeature<?, ?>>m_205709_(WitherlandsConfiguredFeatures.FEAT_ROTTEN_FLOWER),
			List.of(CountPlacement.m_191628_(2), InSquarePlacement.m_191715_(), BiomeFilter.m_191561_()));
}
