/*
 * Tests the mod's blocks in a world set up by the Lane base class, which supplies host, level,
 * ground and the player helpers. Each boot lays a fresh ground row 10 blocks along x from the
 * last. Tests then place blocks through PlayerActions.use or directly into the level, tick with
 * GameHost, and check block states, light values, effects on players and their health.
 */
package geni.witherutils;

import static geni.witherutils.PlayerActions.use;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import geni.witherutils.base.common.block.cutter.CutterGlassBlock;
import geni.witherutils.common.block.WitherSpikeBlock;
import geni.witherutils.common.block.cutter.CutterBlockHFacing;
import geni.witherutils.registry.BlockDecoRegistry;
import geni.witherutils.registry.BlockRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import standin.GameHost;

class BlocksTest extends Lane {
	/**
	 * Static, so it keeps counting across tests; the first boot uses x 1010.
	 */
	private static int nextX = 1000;

	@BeforeEach
	void boot() {
		lay(new BlockPos(nextX += 10, 64, 0), Blocks.f_50069_, 0, 0, 0, 0);
	}

	/**
	 * Every call passes the same offsets. Tests that call it more than once treat each result as a
	 * separate player with its own hand and effects.
	 */
	private ServerPlayer player() {
		return player(0.5, 2.5, 0);
	}

	@Test
	void cutterBlocksFaceThePlayerAndGlassGlowsOnlyWhenGlowing() {
		ServerPlayer player = player();
		player.m_146922_(90);
		ItemStack stack = new ItemStack(BlockDecoRegistry.STONE01MODEL_BI.get());
		// With the player turned by the line above, placing on top of the ground must give a block
		// facing WEST and use up the one-item stack.
		use(player, stack, ground, Direction.UP);
		assertEquals(Direction.WEST, level.m_8055_(ground.m_7494_()).m_61143_(CutterBlockHFacing.FACING));
		assertEquals(0, stack.m_41613_());

		Block glowing = BlockRegistry.CUTTERGLASS_GLOWING.get();
		Block plain = BlockRegistry.CUTTERGLASS.get();
		// The glowing glass emits 15 and the plain one 0. The glowing one's m_7753_ also returns
		// 15.
		assertEquals(15, glowing.getLightEmission(glowing.m_49966_(), level, ground));
		assertEquals(0, plain.getLightEmission(plain.m_49966_(), level, ground));
		assertEquals(15, ((CutterGlassBlock) glowing).m_7753_(glowing.m_49966_(), level, ground));
	}

	@Test
	void spikesTaperAwayFromASolidBlock() {
		ServerPlayer player = player();
		List<WitherSpikeBlock.SpikeSize> sizes = new ArrayList<>();
		// Each spike is placed on top of the one before, starting on the ground. Sizes drop from
		// BIG to MEDIUM to SMALL, and SMALL repeats from the third spike up.
		for (int i = 0; i < 4; i++) {
			BlockPos below = ground.m_6630_(i);
			use(player, new ItemStack(BlockRegistry.WITHERSPIKE.get()), below, Direction.UP);
			sizes.add(level.m_8055_(below.m_7494_()).m_61143_(WitherSpikeBlock.SIZE));
		}
		assertEquals(List.of(WitherSpikeBlock.SpikeSize.BIG, WitherSpikeBlock.SpikeSize.MEDIUM, WitherSpikeBlock.SpikeSize.SMALL, WitherSpikeBlock.SpikeSize.SMALL), sizes);
	}

	@Test
	void metalFloorTakesAwayFallDamage() {
		level.m_46597_(ground, BlockRegistry.METALFLOOR.get().m_49966_());
		// Two players start 12 blocks up, one over the metal floor and one over stone 3 blocks
		// east. After 40 ticks only the stone one may have lost health.
		ServerPlayer onFloor = host.addPlayer(level, ground.m_123341_() + 0.5, ground.m_123342_() + 12, ground.m_123343_() + 0.5);
		BlockPos stone = ground.m_142082_(3, 0, 0);
		level.m_46597_(stone, Blocks.f_50069_.m_49966_());
		ServerPlayer onStone = host.addPlayer(level, stone.m_123341_() + 0.5, stone.m_123342_() + 12, stone.m_123343_() + 0.5);
		GameHost.tick(level, 40);
		assertTrue(onFloor.f_19861_);
		assertEquals(0.0F, onFloor.f_19789_);
		assertEquals(20.0F, onFloor.m_21223_());
		assertTrue(onStone.m_21223_() < 20.0F);
	}

	@Test
	void witherBricksHeatUpInTheNetherOnly() {
		Block bricks = BlockRegistry.WITHERBRICKS.get();
		ServerLevel nether = host.level(Level.f_46429_);
		BlockPos pos = ground;
		nether.m_46597_(pos, bricks.m_49966_());
		level.m_46597_(pos, bricks.m_49966_());
		int ticks = 0;
		// The loop stops once the bricks change, or after 100,000 ticks at most. If they change
		// after n ticks, the block check ends the loop before ticks++, so ticks is n. The
		// overworld then gets the same n ticks and must still hold plain bricks.
		while (nether.m_8055_(pos).m_60713_(bricks) && ticks++ < 100_000)
			GameHost.tick(nether, 1);
		assertSame(BlockRegistry.WITHERBRICKS_LAVA.get(), nether.m_8055_(pos).m_60734_());
		GameHost.tick(level, ticks);
		assertSame(bricks, level.m_8055_(pos).m_60734_());
		assertFalse(BlockRegistry.WITHERBRICKS_LAVA.get().m_6724_(nether.m_8055_(pos)));
	}

	@Test
	void witherFlowerPoisonsUnprotectedBreakersAndNeedsItsGround() {
		Block flower = BlockRegistry.WITHERFLOWER.get();
		level.m_46597_(ground, Blocks.f_50440_.m_49966_());
		BlockPos pos = ground.m_7494_();
		level.m_46597_(pos, flower.m_49966_());
		assertSame(flower, level.m_8055_(pos).m_60734_());

		// Breaking bare-handed must poison. Breaking with shears, or with wither sand stacks in
		// the first two entries of that inventory list, must not.
		ServerPlayer bare = player();
		flower.m_5707_(level, pos, level.m_8055_(pos), bare);
		assertTrue(bare.m_21023_(MobEffects.f_19614_));

		ServerPlayer shears = player();
		shears.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(new ShearsItem(new Item.Properties())));
		flower.m_5707_(level, pos, level.m_8055_(pos), shears);
		assertFalse(shears.m_21023_(MobEffects.f_19614_));

		ServerPlayer armoured = player();
		armoured.m_150109_().f_35975_.set(0, new ItemStack(BlockRegistry.WITHERSAND.get()));
		armoured.m_150109_().f_35975_.set(1, new ItemStack(BlockRegistry.WITHERSAND.get()));
		flower.m_5707_(level, pos, level.m_8055_(pos), armoured);
		assertFalse(armoured.m_21023_(MobEffects.f_19614_));

		// Replacing the ground under the flower must leave its position empty.
		level.m_46597_(ground, Blocks.f_50069_.m_49966_());
		assertTrue(level.m_8055_(pos).m_60795_());
	}

	@Test
	void soulFireBurnsWhatIsInsideAndStays() {
		BlockPos pos = ground.m_7494_();
		level.m_46597_(pos, BlockRegistry.WITHERSOULFIRE.get().m_49966_());
		// The player is placed inside the fire block. After 200 ticks it must be burning and hurt,
		// and the fire must still be there.
		ServerPlayer player = host.addPlayer(level, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
		GameHost.tick(level, 200);
		assertTrue(player.m_6060_());
		assertTrue(player.m_21223_() < 20.0F);
		assertSame(BlockRegistry.WITHERSOULFIRE.get(), level.m_8055_(pos).m_60734_());
	}

	@Test
	void witherGlassLightAndFacesAndWitherWoodTooltipAndAxis() {
		Block dark = BlockRegistry.WITHERGLASS_DARK.get();
		Block glass = BlockRegistry.WITHERGLASS.get();
		// Dark glass returns 255 and plain glass 4. Plain glass answers true only against the same
		// glass, not against other blocks.
		assertEquals(255, dark.m_7753_(dark.m_49966_(), level, ground));
		assertEquals(4, glass.m_7753_(glass.m_49966_(), level, ground));
		assertTrue(glass.m_6104_(glass.m_49966_(), glass.m_49966_(), Direction.UP));
		assertFalse(glass.m_6104_(glass.m_49966_(), Blocks.f_50069_.m_49966_(), Direction.UP));

		Block wood = BlockRegistry.WITHERWOOD.get();
		List<Component> tooltip = new ArrayList<>();
		wood.m_5456_().m_7373_(new ItemStack(wood), level, tooltip, () -> false);
		// The tooltip's first line is expected as the raw key string.
		assertEquals("block.witherutils.witherwood.desc", tooltip.get(0).getString());

		// Placing wood against the ground's east face must give a pillar on the X axis.
		use(player(), new ItemStack(wood), ground, Direction.EAST);
		BlockState placed = level.m_8055_(ground.m_142300_(Direction.EAST));
		assertEquals(Direction.Axis.X, placed.m_61143_(RotatedPillarBlock.f_55923_));
	}
}
