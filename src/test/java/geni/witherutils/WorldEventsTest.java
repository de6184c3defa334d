/*
 * Checks, in server levels run by GameHost, the effects the mod's event handlers add to play: bone
 * meal on a wither earth sapling, what breaking certain blocks leaves behind, an anvil with a
 * wither skull on each side turning into a wither anvil, and the energy shield's cost. Each test
 * starts on its own patch from boot, acts through a ServerPlayer from player, and reads blocks
 * back through at or sums item entities. Tests that need delayed effects tick the level first. The
 * Nether tests set their blocks by hand at the same coordinates, in the level from host.level.
 */
package geni.witherutils;

import static geni.witherutils.PlayerActions.use;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import geni.witherutils.common.block.anvil.WitherAnvilBlock;
import geni.witherutils.common.item.base.EnergyItem;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ItemRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import standin.GameHost;

/** WitherEventSubscriber's jobs (built once the hammer and the wither anvil are in). */
class WorldEventsTest extends Lane {
	/**
	 * Static because JUnit makes a new instance for each test by default; as an instance field it
	 * would restart at 13000 and every test would reuse one spot.
	 */
	private static int nextX = 13000;

	@BeforeEach
	void boot() {
		// Each test moves the origin 40 further along x, while the offsets -6 to 6 passed to lay
		// span only 13 blocks, so no test's patch reaches into another's.
		lay(new BlockPos(nextX += 40, 64, 13000), Blocks.f_50493_, -6, 6, -6, 6);
	}

	private ServerPlayer player(ServerLevel in) {
		return host.addPlayer(in, ground.m_123341_() + 0.5, ground.m_123342_() + 1, ground.m_123343_() + 4.5);
	}

	private Block at(BlockPos pos) {
		// Gives the block of the state at pos, so tests can compare it with assertSame against the
		// single registered Block instances.
		return level.m_8055_(pos).m_60734_();
	}

	@Test
	void boneMealOnAWitherEarthSaplingSpreadsWitherEarthFromTheGroundBelow() {
		ServerPlayer player = player(level);
		use(player, new ItemStack(BlockRegistry.WITHEREARTH_SAPLING.get()), ground, Direction.UP);
		assertSame(BlockRegistry.WITHEREARTH_SAPLING.get(), at(ground.m_7494_()));
		// The sapling's spot is expected to change at once, but the wither earth beneath shows
		// only after the 100 ticks below, so the spread is checked after time passes.
		use(player, new ItemStack(Items.f_42499_), ground.m_7494_(), Direction.UP);
		assertSame(Blocks.f_50016_, at(ground.m_7494_()));
		GameHost.tick(level, 100);
		assertSame(BlockRegistry.WITHEREARTH.get(), at(ground));
		// An offset of 3 in x and -1 in z shows the wither earth reached past the block under the
		// sapling.
		assertSame(BlockRegistry.WITHEREARTH.get(), at(ground.m_142082_(3, 0, -1)));
	}

	@Test
	void boneMealOnAWitherEarthSaplingOutsideTheOverworldOnlyRemovesIt() {
		ServerLevel nether = host.level(Level.f_46429_);
		nether.m_46597_(ground, Blocks.f_50493_.m_49966_());
		nether.m_46597_(ground.m_7494_(), BlockRegistry.WITHEREARTH_SAPLING.get().m_49966_());
		use(player(nether), new ItemStack(Items.f_42499_), ground.m_7494_(), Direction.UP);
		// After 50 ticks the ground still holds the block set above, so nothing spread here.
		GameHost.tick(nether, 50);
		assertSame(Blocks.f_50016_, nether.m_8055_(ground.m_7494_()).m_60734_());
		assertSame(Blocks.f_50493_, nether.m_8055_(ground).m_60734_());
	}

	@Test
	void breakingWithAGlassBottleFillsItWithBlueLimbo() {
		ServerPlayer player = player(level);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42590_, 2));
		player.f_8941_.m_9280_(ground);
		// Two bottles went in and one is left, so breaking used exactly one; the next line looks
		// for the filled bottle anywhere in the list it streams.
		assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
		assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == ItemRegistry.BLUELIMBOBOTTLE.get()));
	}

	@Test
	void breakingSoulFireLeavesMoltenBlueLimboThereAndInTheAirBeside() {
		BlockPos fire = ground.m_7494_();
		level.m_46597_(fire, Blocks.f_50084_.m_49966_());
		// The loop expects the fire's spot and its east, west and south neighbours to turn to
		// molten limbo, while this occupied north neighbour keeps its block.
		level.m_46597_(fire.m_142300_(Direction.NORTH), Blocks.f_50069_.m_49966_());
		player(level).f_8941_.m_9280_(fire);
		for (BlockPos pos : new BlockPos[] { fire, fire.m_142300_(Direction.EAST), fire.m_142300_(Direction.WEST), fire.m_142300_(Direction.SOUTH) }) {
			assertSame(BlockRegistry.MOLTEN_WITHERBLUELIMBO.get(), at(pos), pos.toString());
		}
		assertSame(Blocks.f_50069_, at(fire.m_142300_(Direction.NORTH)));
	}

	@Test
	void aHammerHeldInCreativeEndsTheBreakHandlerBeforeTheSoulFireTurnsToBlueLimbo() {
		BlockPos fire = ground.m_7494_();
		level.m_46597_(fire, Blocks.f_50084_.m_49966_());
		ServerPlayer player = player(level);
		player.setCreative(true);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemRegistry.HAMMER.get()));
		player.f_8941_.m_9280_(fire);
		// Both the fire's spot and its east neighbour end as f_50016_, so no molten blue limbo was
		// placed.
		assertSame(Blocks.f_50016_, at(fire));
		assertSame(Blocks.f_50016_, at(fire.m_142300_(Direction.EAST)));
	}

	@Test
	void breakingShroomlightInTheNetherDropsFourShroomsAndLeavesMoltenShroom() {
		ServerLevel nether = host.level(Level.f_46429_);
		BlockPos pos = ground.m_7494_();
		nether.m_46597_(pos, Blocks.f_50701_.m_49966_());
		player(nether).f_8941_.m_9280_(pos);
		assertSame(BlockRegistry.MOLTEN_WITHERSHROOM.get(), nether.m_8055_(pos).m_60734_());
		// Sums the counts of every item entity holding SHROOM in the Nether, so four shrooms split
		// over several stacks still pass.
		assertEquals(4, nether.getEntities().stream().filter(e -> e instanceof ItemEntity item && item.m_32055_().m_41720_() == ItemRegistry.SHROOM.get()).mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum());

		level.m_46597_(pos, Blocks.f_50701_.m_49966_());
		player(level).f_8941_.m_9280_(pos);
		assertSame(Blocks.f_50016_, at(pos), "in the overworld it just breaks");
	}

	@Test
	void aWitherSkullOnEachSideOfAnAnvilMakeItAWitherAnvil() {
		BlockPos anvil = ground.m_7494_();
		level.m_46597_(anvil, Blocks.f_50322_.m_49966_());
		ServerPlayer player = player(level);
		player.m_20260_(true); // sneaking, else the anvil opens its menu
		// One skull on the west face leaves the anvil unchanged; the conversion needs the east
		// face as well.
		use(player, new ItemStack(Items.f_42679_), anvil, Direction.WEST);
		assertSame(Blocks.f_50322_, at(anvil), "one skull is not enough");
		use(player, new ItemStack(Items.f_42679_), anvil, Direction.EAST);
		assertSame(BlockRegistry.WITHERANVIL.get(), at(anvil));
		assertEquals(Direction.NORTH, level.m_8055_(anvil).m_61143_(WitherAnvilBlock.FACING), "the skulls row runs west, the anvil faces clockwise of it");
		// After the conversion the blocks on both sides read f_50016_, so the skulls placed there
		// do not stay.
		assertSame(Blocks.f_50016_, at(anvil.m_142300_(Direction.EAST)));
		assertSame(Blocks.f_50016_, at(anvil.m_142300_(Direction.WEST)));
	}

	@Test
	void aRaisedEnergyShieldPaysAHundredFePerPointOfAHitOfThreeOrMoreFromInFront() {
		ServerPlayer player = player(level);
		player.m_146922_(0); // looking south
		ItemStack shield = new ItemStack(ItemRegistry.ENERGYSHIELD.get());
		// Starts the shield with 50,000 energy written to its tag under EnergyItem.NBT_ENERGY.
		shield.m_41784_().m_128405_(EnergyItem.NBT_ENERGY, 50_000);
		player.m_21008_(InteractionHand.MAIN_HAND, shield);
		// Calls the item's use directly so the shield is raised before any hit lands.
		shield.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
		LivingEntity front = new LivingEntity(level), behind = new LivingEntity(level);
		front.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_() + 3);
		behind.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_() - 3);

		// A hit of 5 from in front costs 5 × 100 = 500 FE, leaving 50,000 - 500 = 49,500.
		player.m_6469_(DamageSource.m_19370_(front), 5.0F);
		assertEquals(49_500, EnergyItem.getStored(shield));
		player.m_6469_(DamageSource.m_19370_(front), 2.0F);
		assertEquals(49_500, EnergyItem.getStored(shield), "under 3 costs nothing");
		player.m_6469_(DamageSource.m_19370_(behind), 5.0F);
		assertEquals(49_500, EnergyItem.getStored(shield), "not blocked from behind");
		// Expects 15, the player's default 20 health less the 5 of this hit, so the hit from
		// behind went through in full.
		assertEquals(15.0F, player.m_21223_(), "a hit from behind costs health");
	}
}
