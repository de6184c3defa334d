/*
 * Tests the mod's world content against GameHost's levels and Forge's registries: the rotten
 * sapling and the tree it grows, wither earth's fast spread, fire on sand turning it into wither
 * sand, the Nether rotten sapling patch, the lily decorator under rotten leaves, what biome
 * loading adds to witherlands biomes, and the registry entries for the teleporter and world
 * generation. Each test starts on its own patch from boot and reads blocks through at or count.
 * Both read only the main level, so the Nether's side of the sapling patch test rests on the
 * feature's return value.
 */
package geni.witherutils;

import static geni.witherutils.PlayerActions.use;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import geni.witherutils.common.block.WitherEarthBlock;
import geni.witherutils.common.block.nature.RottenWoodTree;
import geni.witherutils.common.block.teleporter.WitherTeleporterBlock;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.world.levelgen.RottenSaplingFeature;
import geni.witherutils.world.levelgen.decorator.RottenLeaveDecorator;
import geni.witherutils.world.witherlands.carver.WitherlandsCarver;
import geni.witherutils.world.witherlands.feature.WitherlandsPillarFeature;
import geni.witherutils.world.witherlands.feature.WitherlandsPlacedFeature;
import geni.witherutils.world.witherlands.feature.WitherlandsStartingBase;
import geni.witherutils.world.witherlands.registry.Registration;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.registries.ForgeRegistries;
import standin.GameHost;

class WorldTest extends Lane {
	/**
	 * Static so the count carries over between the per-test instances JUnit makes; z 12000 keeps
	 * these patches in a different row from WorldEventsTest's at z 13000.
	 */
	private static int nextX = 12000;

	@BeforeEach
	void boot() {
		lay(new BlockPos(nextX += 40, 64, 12000), Blocks.f_50493_, -6, 6, -6, 6);
	}

	private ServerPlayer player() {
		return player(0.5, 4.5, 0);
	}

	private Block at(BlockPos pos) {
		return level.m_8055_(pos).m_60734_();
	}

	/**
	 * Counts matches in a box around from, -radius to radius in x and z and 0 to up in y; radius 3
	 * and up 14 scan 7 × 7 × 15 = 735 blocks, radius 0 just the column above from.
	 */
	private int count(Block block, BlockPos from, int radius, int up) {
		int n = 0;
		for (int dx = -radius; dx <= radius; dx++)
			for (int dy = 0; dy <= up; dy++)
				for (int dz = -radius; dz <= radius; dz++)
					if (at(from.m_142082_(dx, dy, dz)) == block) n++;
		return n;
	}

	@Test
	void rottenSaplingStandsOnlyOnWitherEarthAndGrowsARottenTreeWhoseLeavesDecayAwayFromLogs() {
		ServerPlayer player = player();
		use(player, new ItemStack(BlockRegistry.ROTTEN_SAPLING.get()), ground, Direction.UP);
		assertSame(Blocks.f_50016_, at(ground.m_7494_()), "not on dirt");

		// With wither earth under it, the same use that failed above now leaves the sapling
		// standing.
		level.m_46597_(ground, BlockRegistry.WITHEREARTH.get().m_49966_());
		use(player, new ItemStack(BlockRegistry.ROTTEN_SAPLING.get()), ground, Direction.UP);
		assertSame(BlockRegistry.ROTTEN_SAPLING.get(), at(ground.m_7494_()));

		// Bone meal growth is random, so this retries up to 40 times and stops as soon as a log
		// replaces the sapling.
		for (int i = 0; i < 40 && at(ground.m_7494_()) != BlockRegistry.ROTTEN_LOG.get(); i++)
			use(player, new ItemStack(Items.f_42499_), ground.m_7494_(), Direction.UP);
		assertSame(BlockRegistry.ROTTEN_LOG.get(), at(ground.m_7494_()));
		// Scans the column from ground up 12; ground itself is wither earth, so only logs above it
		// count.
		assertTrue(count(BlockRegistry.ROTTEN_LOG.get(), ground, 0, 12) >= 5);
		int leaves = count(BlockRegistry.ROTTEN_LEAVES.get(), ground, 3, 14);
		assertTrue(leaves > 0);
		// With the trunk intact, 2000 ticks must not remove a single leaf.
		GameHost.tick(level, 2000);
		assertEquals(leaves, count(BlockRegistry.ROTTEN_LEAVES.get(), ground, 3, 14), "leaves near the trunk stay");

		for (int y = 1; y <= 12; y++)
			if (at(ground.m_6630_(y)) == BlockRegistry.ROTTEN_LOG.get()) player.f_8941_.m_9280_(ground.m_6630_(y));
		// Decay is random, so this ticks in steps of 500, up to 20,000 ticks, and stops once no
		// leaf is left.
		for (int i = 0; i < 40 && count(BlockRegistry.ROTTEN_LEAVES.get(), ground, 3, 14) > 0; i++)
			GameHost.tick(level, 500);
		assertEquals(0, count(BlockRegistry.ROTTEN_LEAVES.get(), ground, 3, 14), "leaves away from logs decay");
	}

	/** A random that gives the same number for every nextInt(10). */
	private static Random rolling(int roll) {
		// Any bound other than 10 gives 0, so every other random choice during growth gets 0.
		return new Random() {
			@Override public int nextInt(int bound) { return bound == 10 ? roll : 0; }
		};
	}

	@Test
	void rottenTreeIsTallForRollOneShortForSevenToNineAndNormalOtherwise() {
		int[] rolls = { 1, 8, 3 };
		// Each pair belongs to the roll at the same index: roll 1 is the tall tree, 8 falls in the
		// short band of 7 to 9, and 3 is normal.
		int[][] expected = { { 8, 6 }, { 5, 1 }, { 5, 4 } }; // trunk height, foliage layers
		for (int i = 0; i < rolls.length; i++) {
			BlockPos pos = ground.m_142082_(-4 + 4 * i, 1, -4);
			level.m_46597_(pos.m_7495_(), BlockRegistry.WITHEREARTH.get().m_49966_());
			BlockState sapling = BlockRegistry.ROTTEN_SAPLING.get().m_49966_();
			level.m_46597_(pos, sapling);
			// growTree gets the rigged random, so the roll alone picks the tree's shape; it must
			// report success.
			assertTrue(new RottenWoodTree().growTree(level, pos, sapling, rolling(rolls[i])));
			assertEquals(expected[i][0], count(BlockRegistry.ROTTEN_LOG.get(), pos, 0, 12), "trunk for roll " + rolls[i]);
			int layers = 0;
			// Counts foliage layers as the leaf blocks in the column one over in x from the trunk,
			// from the sapling's height up 12.
			for (int y = 0; y <= 12; y++)
				if (at(pos.m_142082_(1, y, 0)) == BlockRegistry.ROTTEN_LEAVES.get()) layers++;
			assertEquals(expected[i][1], layers, "foliage for roll " + rolls[i]);
		}
	}

	@Test
	void fastSpreadTurnsTheGroundAroundIntoWitherEarthButNotStone() {
		// Puts f_50069_ at x+2, inside the spread's reach, to show that block is not converted.
		level.m_46597_(ground.m_142082_(2, 0, 0), Blocks.f_50069_.m_49966_());
		WitherEarthBlock.startFastSpread(level, ground);
		GameHost.tick(level, 100);
		assertSame(BlockRegistry.WITHEREARTH.get(), at(ground));
		assertSame(BlockRegistry.WITHEREARTH.get(), at(ground.m_142082_(-4, 0, 0)));
		assertSame(BlockRegistry.WITHEREARTH.get(), at(ground.m_142082_(2, 0, 2)));
		assertSame(Blocks.f_50069_, at(ground.m_142082_(2, 0, 0)));
		// -4 in x converted while +5 stayed, so in this setup the spread reaches 4 blocks but not
		// 5 along x.
		assertSame(Blocks.f_50493_, at(ground.m_142082_(5, 0, 0)), "beyond the spread's steps");
		assertEquals(0, level.m_8055_(ground.m_142082_(0, 0, 3)).m_61143_(WitherEarthBlock.SPREAD));
	}

	@Test
	void fireOnSandPutOutAfterItsTimeLeavesWitherSandAndWithFireTicksOffTheModPutsItOut() {
		BlockPos sand = ground.m_142082_(-3, 0, 0), early = ground.m_142082_(3, 0, 0);
		level.m_46597_(sand, Blocks.f_49992_.m_49966_());
		level.m_46597_(early, Blocks.f_49992_.m_49966_());
		// Switches the game rule f_46131_ off for this test; the finally block sets it back to
		// true, since later tests share the level.
		level.m_46469_().m_46170_(GameRules.f_46131_).m_46246_(false, level.m_7654_());
		try {
			level.m_46597_(sand.m_7494_(), Blocks.f_50083_.m_49966_());
			level.m_46597_(early.m_7494_(), Blocks.f_50083_.m_49966_());
			// Both fires burn 100 ticks, then early's fire is broken; 150 more make 250, under the
			// 260 the other one needs.
			GameHost.tick(level, 100);
			player().f_8941_.m_9280_(early.m_7494_());
			GameHost.tick(level, 150);
			assertSame(Blocks.f_50083_, at(sand.m_7494_()), "still burning");
			// 20 more make 270 ticks, past 260, so the fire is gone and the sand under it became
			// wither sand.
			GameHost.tick(level, 20);
			assertSame(Blocks.f_50016_, at(sand.m_7494_()));
			assertSame(BlockRegistry.WITHERSAND.get(), at(sand));
			// early's fire was removed at 100 ticks, before 260, so its sand stays f_49992_.
			assertSame(Blocks.f_49992_, at(early), "put out before its 260 ticks");
		} finally {
			level.m_46469_().m_46170_(GameRules.f_46131_).m_46246_(true, level.m_7654_());
		}
	}

	@Test
	void fireOnSandGoesOutByItselfAndConvertsTheSandOnlyPastTheDeadline() {
		BlockPos sand = ground.m_142082_(0, 0, 3);
		level.m_46597_(sand, Blocks.f_49992_.m_49966_());
		level.m_46597_(sand.m_7494_(), Blocks.f_50083_.m_49966_());
		int ticks = 0;
		for (; ticks < 5000 && at(sand.m_7494_()) == Blocks.f_50083_; ticks++)
			GameHost.tick(level, 1);
		assertTrue(ticks < 5000);
		// The sand converts only if the fire outlasted 260 ticks; a fire that went out sooner
		// leaves f_49992_.
		assertSame(ticks > 260 ? BlockRegistry.WITHERSAND.get() : Blocks.f_49992_, at(sand));
	}

	@Test
	void netherRottenSaplingPatchPlacesNothingOutsideTheNetherNorOnSoilARottenSaplingCannotStandOn() {
		// Called for its effect; the asserts below expect CONFIGURED_FEATURE's value, and an entry
		// in f_194653_, under witherutils:nether_rotten_sapling afterwards.
		RottenSaplingFeature.feature();
		assertSame(RottenSaplingFeature.CONFIGURED_FEATURE.m_203334_(), BuiltinRegistries.f_123861_.m_7745_(new ResourceLocation("witherutils", "nether_rotten_sapling")));
		assertNotNull(BuiltinRegistries.f_194653_.m_7745_(new ResourceLocation("witherutils", "nether_rotten_sapling")));
		ServerLevel nether = host.level(Level.f_46429_);
		// Covers the 17 × 17 square from -8 to 8 around ground with f_50136_ in both the main
		// level and the Nether.
		for (ServerLevel in : List.of(level, nether))
			for (int dx = -8; dx <= 8; dx++)
				for (int dz = -8; dz <= 8; dz++)
					in.m_46597_(ground.m_142082_(dx, 0, dz), Blocks.f_50136_.m_49966_());
		// The fixed seed makes each run draw the same numbers; both calls must report that nothing
		// was placed.
		assertFalse(RottenSaplingFeature.CONFIGURED_FEATURE.m_203334_().place(level, new Random(1), ground.m_7494_()), "only in the Nether");
		assertFalse(RottenSaplingFeature.CONFIGURED_FEATURE.m_203334_().place(nether, new Random(1), ground.m_7494_()), "a rotten sapling stands only on wither earth");
		// count reads only the main level, so this checks no sapling appeared there.
		assertEquals(0, count(BlockRegistry.ROTTEN_SAPLING.get(), ground, 8, 4));
	}

	@Test
	void rottenLeaveDecoratorHangsLilliesUnderAboutAQuarterOfTheLeavesWithAirBelow() {
		List<BlockPos> leaves = new ArrayList<>();
		for (int dx = -5; dx <= 5; dx++)
			for (int dz = -5; dz <= 5; dz++)
				leaves.add(ground.m_142082_(dx, 6, dz));
		BlockPos blocked = ground.m_142082_(0, 6, 0);
		// Fills the block under the centre leaf with f_50069_ so that leaf has no air below.
		level.m_46597_(blocked.m_7495_(), Blocks.f_50069_.m_49966_());
		// The setter writes straight into level; the fourth argument is an empty list and the leaf
		// list goes fifth.
		RottenLeaveDecorator.INSTANCE.m_142741_(level, (pos, state) -> level.m_46597_(pos, state), new Random(3), List.of(), leaves);
		// Radius 5 with up 0, one layer below the leaves, scans exactly the 121 spots under them.
		int lillies = count(BlockRegistry.LILLY.get(), ground.m_6630_(5), 5, 0);
		// A quarter of 121 is about 30; the open bounds 16 to 44 leave room for how the random
		// draws fall.
		assertTrue(lillies > 15 && lillies < 45, "121 leaves: " + lillies);
		assertSame(Blocks.f_50069_, at(blocked.m_7495_()));
	}

	@Test
	void witherlandsBiomesGetTheCaveCarverPillarAndRottenFlowerPatch() {
		BiomeGenerationSettingsBuilder witherlands = new BiomeGenerationSettingsBuilder(), plains = new BiomeGenerationSettingsBuilder();
		// Posts one loading event per biome on Forge's bus and lets the mod's handlers fill each
		// builder.
		MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(new ResourceLocation("witherutils", "witherlands"), witherlands));
		MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(new ResourceLocation("plains"), plains));
		// The witherlands builder's first AIR carver must hold Registration's carver in f_64848_.
		assertSame(Registration.WITHERLANDS_CARVERS.get(), witherlands.getCarvers(GenerationStep.Carving.AIR).get(0).get().f_64848_);
		assertSame(WitherlandsPlacedFeature.WITHERLANDS_PILLAR, witherlands.getFeatures(GenerationStep.Decoration.SURFACE_STRUCTURES).get(0).get());
		assertSame(WitherlandsPlacedFeature.PATCH_ROTTEN_FLOWER, witherlands.getFeatures(GenerationStep.Decoration.VEGETAL_DECORATION).get(0).get());
		// plains gets no AIR carver and no vegetal decoration, so the additions apply only to the
		// witherlands name.
		assertTrue(plains.getCarvers(GenerationStep.Carving.AIR).isEmpty());
		assertTrue(plains.getFeatures(GenerationStep.Decoration.VEGETAL_DECORATION).isEmpty());
	}

	@Test
	void registrationRegistersTheTeleporterBlockAndItemTheTwoFeaturesAndTheCarver() {
		Block teleporter = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("witherutils", "witherteleporter"));
		assertTrue(teleporter instanceof WitherTeleporterBlock);
		assertSame(teleporter, ((BlockItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("witherutils", "witherteleporter"))).m_40614_());
		assertTrue(ForgeRegistries.FEATURES.getValue(new ResourceLocation("witherutils", "witherlands_pillar")) instanceof WitherlandsPillarFeature);
		assertTrue(ForgeRegistries.FEATURES.getValue(new ResourceLocation("witherutils", "spawn_base")) instanceof WitherlandsStartingBase);
		assertTrue(ForgeRegistries.WORLD_CARVERS.getValue(new ResourceLocation("witherutils", "witherlands_cave")) instanceof WitherlandsCarver);
	}
}
