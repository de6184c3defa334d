/*
 * Builds and holds a random-patch world-gen feature that scatters the rotten sapling's default
 * block state, and limits placement to one dimension. feature() must run first, because it creates
 * the feature, then the configured and placed holders built on it. placedFeature() only returns
 * the stored holder, which stays null until then. At placement, the overridden method checks the
 * level's dimension key before handing off to the parent's patch logic.
 */
package geni.witherutils.world.levelgen;

import geni.witherutils.registry.BlockRegistry;

import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.RandomPatchFeature;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class RottenSaplingFeature extends RandomPatchFeature {
	
	/**
	 * These three statics are assigned only inside feature(), and each call reassigns all three.
	 */
	public static RottenSaplingFeature FEATURE = null;
	public static Holder<ConfiguredFeature<RandomPatchConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;
	
	public static Feature<?> feature() {
		FEATURE = new RottenSaplingFeature();
		// The configured and placed features are registered under the same id string; the
		// four-block list goes to the patch helper with the sapling's block configuration.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("witherutils:nether_rotten_sapling", FEATURE, 
				FeatureUtils.m_206476_(Feature.f_65741_, 
						new SimpleBlockConfiguration(BlockStateProvider.m_191384_(BlockRegistry.ROTTEN_SAPLING.get().m_49966_())), 
						List.of(Blocks.f_50136_, Blocks.f_50135_, Blocks.f_50730_, Blocks.f_50137_)));
		// The placed feature takes the modifiers in this order: a count of 5, in-square spread, a
		// shared PlacementUtils modifier, then the biome filter.
		PLACED_FEATURE = PlacementUtils.m_206513_("witherutils:nether_rotten_sapling", CONFIGURED_FEATURE, 
				CountPlacement.m_191628_(5), InSquarePlacement.m_191715_(), PlacementUtils.f_195359_, BiomeFilter.m_191561_());
		return FEATURE;
	}
	
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);
	
	public RottenSaplingFeature() {
		super(RandomPatchConfiguration.f_67902_);
	}
	
	 @Override
    public boolean m_142674_(FeaturePlaceContext<RandomPatchConfiguration> context) {
        WorldGenLevel world = context.m_159774_();
        // Any dimension outside the one-entry set returns false, so the parent's patch is never
        // tried there.
        if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
            return false;
        return super.m_142674_(context);
    }
}
