/*
 * Declares deferred registers for blocks, items, world carvers and features, all in the
 * "witherutils" namespace, plus the entries they hold. Each entry is a supplier, so no block,
 * item, feature or carver object exists until Forge runs the register events. The registers do
 * nothing until each is attached to the mod event bus. Features and carvers created here are the
 * types that configured and placed features elsewhere refer to.
 */
package geni.witherutils.world.witherlands.registry;

import geni.witherutils.common.block.teleporter.WitherTeleporterBlock;
import geni.witherutils.registry.TabRegistry;
import geni.witherutils.world.witherlands.carver.WitherlandsCarver;
import geni.witherutils.world.levelgen.RottenSaplingFeature;
import geni.witherutils.world.levelgen.RottenSaplingVegetationFeature;
import geni.witherutils.world.witherlands.feature.WitherlandsPillarFeature;
import geni.witherutils.world.witherlands.feature.WitherlandsStartingBase;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.levelgen.carver.CaveCarverConfiguration;
import net.minecraft.world.level.levelgen.carver.WorldCarver;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "witherutils", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Registration {

   public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "witherutils");
   public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "witherutils");
   public static final DeferredRegister<WorldCarver<?>> CARVERS = DeferredRegister.create(ForgeRegistries.WORLD_CARVERS, "witherutils");
   public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "witherutils");


   /**
    * The block is built inside the supplier with material f_76278_, color f_76365_, a strength of
    * 0.6 and sound type f_56742_, plus the flags m_60977_ and m_60955_.
    */
   public static final RegistryObject<Block> WITHERTELEPORTER = BLOCKS.register("witherteleporter",
         () -> new WitherTeleporterBlock(Block.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76365_).m_60978_(0.6F).m_60977_().m_60918_(SoundType.f_56742_).m_60955_()));

   /**
    * Sharing the path "witherteleporter" with the block is allowed because items and blocks are
    * separate registries; the get() inside the supplier works because Forge registers blocks
    * before items.
    */
   public static final RegistryObject<Item> WITHERTELEPORTER_BLOCKITEM = ITEMS.register("witherteleporter",
         () -> new BlockItem(WITHERTELEPORTER.get(), new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41491_(TabRegistry.TABWU_MAIN)));

   /**
    * Both feature classes take NoneFeatureConfiguration.f_67815_ in their constructors, and the
    * path given here becomes the feature's registry name.
    */
   public static final RegistryObject<Feature<NoneFeatureConfiguration>> WITHERLANDS_PILLAR_FEATURE = FEATURES.register("witherlands_pillar",
         () -> new WitherlandsPillarFeature(NoneFeatureConfiguration.f_67815_));
   
   public static final RegistryObject<Feature<NoneFeatureConfiguration>> SPAWN_BASE_FEATURE = FEATURES.register("spawn_base",
         () -> new WitherlandsStartingBase(NoneFeatureConfiguration.f_67815_));


   /**
    * These two use static factory method references, so only the wildcard type Feature<?> is known
    * to this class.
    */
   public static final RegistryObject<Feature<?>> NETHER_ROTTEN_SAPLING_FEATURE = FEATURES.register("nether_rotten_sapling", RottenSaplingFeature::feature);

   public static final RegistryObject<Feature<?>> NETHER_ROTTEN_VEGETATION_FEATURE = FEATURES.register("nether_rotten_vegetation", RottenSaplingVegetationFeature::feature);
   
   /**
    * The carver is constructed from CaveCarverConfiguration.f_159154_ and registered under
    * "witherlands_cave".
    */
   public static final RegistryObject<WorldCarver<CaveCarverConfiguration>> WITHERLANDS_CARVERS = CARVERS.register("witherlands_cave",
         () -> new WitherlandsCarver(CaveCarverConfiguration.f_159154_));
   

}
