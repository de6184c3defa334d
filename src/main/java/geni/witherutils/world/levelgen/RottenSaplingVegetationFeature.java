/*
 * Sets up a vegetation feature that scatters a weighted mix of three block states and only places
 * in chosen dimensions. feature() must be called first: it creates the feature instance, its state
 * provider and its configured and placed holders, and stores each in a static field that
 * placedFeature() later returns. At placement time the level's dimension key is checked against a
 * one-entry set, and only a match hands the work to the parent's vegetation placement.
 */
package geni.witherutils.world.levelgen;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.NetherForestVegetationFeature;
import net.minecraft.world.level.levelgen.feature.configurations.NetherForestVegetationConfig;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountOnEveryLayerPlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class RottenSaplingVegetationFeature extends NetherForestVegetationFeature
{

    /**
     * These are filled only by feature(), so they stay null until it runs and placedFeature()
     * returns null before then.
     */
    public static RottenSaplingVegetationFeature FEATURE = null;
    public static WeightedStateProvider WITHER_VEGETATION_PROVIDER = null;
    public static Holder<ConfiguredFeature<NetherForestVegetationConfig, ?>> CONFIGURED_FEATURE = null;
    public static Holder<PlacedFeature> PLACED_FEATURE = null;

    public static Feature<?> feature()
    {
        FEATURE = new RottenSaplingVegetationFeature();

        // The weights sum to 99, so the first state is picked about 87 times in 99, the second 11
        // times and the third once.
        WITHER_VEGETATION_PROVIDER = new WeightedStateProvider(
                SimpleWeightedRandomList.m_146263_()
                        .m_146271_(Blocks.f_50090_.m_49966_(), 87)
                        .m_146271_(Blocks.f_50074_.m_49966_(), 11)
                        .m_146271_(Blocks.f_50268_.m_49966_(), 1));

        // Both holders are registered under the same id, and the placed holder wraps
        // CONFIGURED_FEATURE, so this step must come before the next one.
        CONFIGURED_FEATURE = FeatureUtils.m_206488_("witherutils:nether_rotten_vegetation", FEATURE,
            new NetherForestVegetationConfig(WITHER_VEGETATION_PROVIDER, 8, 4));

        // Makes six placement attempts per vertical layer, and the biome filter drops positions
        // whose biome does not list this feature.
        PLACED_FEATURE = PlacementUtils.m_206513_("witherutils:nether_rotten_vegetation", CONFIGURED_FEATURE,
            new PlacementModifier[]{CountOnEveryLayerPlacement.m_191604_(6), BiomeFilter.m_191561_()}
        );

        return FEATURE;
    }

    public static Holder<PlacedFeature> placedFeature()
    {
        return PLACED_FEATURE;
    }

    public static final Set<ResourceLocation> GENERATE_BIOMES = null;
    private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

    public RottenSaplingVegetationFeature()
    {
        // The parent receives the config codec, so this feature's config is read and written the
        // same way as the parent's.
        super(NetherForestVegetationConfig.f_191258_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NetherForestVegetationConfig> context)
    {
        WorldGenLevel world = context.m_159774_();

        // Only place in the allowed dimensions
        if (!this.generate_dimensions.contains(world.m_6018_().m_46472_()))
            return false;

        return super.m_142674_(context);
    }

}
