/*
 * Spawns and drives the mod's entities and entity-related items in a live level: each test puts
 * players or mobs around a fresh ground block, advances ticks with GameHost.tick, and checks
 * position, health, equipment, AI goals, synced data or saved tags. The entities helper filters
 * the level's entities by class and keeps those within 50 blocks in x of ground; since boot moves
 * ground 100 blocks along x for each test, entities left over from earlier tests are skipped.
 * spawn goes through the EntityType, so spawn-time equipment and rest positions are set. The
 * ritual tests build a 7x7 shrine and post the right-click event straight onto the Forge bus.
 */
package geni.witherutils;

import static geni.witherutils.PlayerActions.use;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import geni.witherutils.common.entity.cursed.spider.CursedSpider;
import geni.witherutils.common.entity.droney.Droney;
import geni.witherutils.common.entity.dryhead.DryHead;
import geni.witherutils.common.entity.dryzombie.DryZombie;
import geni.witherutils.common.entity.naked.ChickenNaked;
import geni.witherutils.common.entity.projectile.DryHeadProjectile;
import geni.witherutils.common.entity.soulorb.SoulOrb;
import geni.witherutils.common.entity.withermonk.WitherMonk;
import geni.witherutils.common.entity.withermonk.manager.PhaseType;
import geni.witherutils.common.entity.witherportal.WitherPortalEntity;
import geni.witherutils.common.item.stoko.StickMode;
import geni.witherutils.common.item.stoko.StokoItem;
import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.ItemRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import standin.GameHost;

class EntitiesTest extends Lane {
	/**
	 * boot adds 100 before each test, so the grounds are 100 blocks apart, twice the 50-block x
	 * window used by entities.
	 */
	private static int nextX = 5000;

	@BeforeEach
	void boot() {
		lay(new BlockPos(nextX += 100, 64, 3000), Blocks.f_50069_, 0, 0, 0, 0);
	}

	private ServerPlayer player() {
		return player(0.5, 0.5, 0);
	}

	private <T extends Entity> List<T> entities(Class<T> type) {
		// The 50-block window is measured only along x, matching the direction in which nextX
		// moves each test.
		return level.getEntities().stream().filter(type::isInstance).map(type::cast).filter(e -> Math.abs(e.m_20185_() - ground.m_123341_()) < 50).toList();
	}

	/** A mob of the type spawned in the world above the ground block, as the game spawns one. */
	private <T extends Mob> T spawn(EntityType<T> type) {
		return type.m_20592_(level, null, null, ground.m_7494_(), MobSpawnType.NATURAL, false, false);
	}

	@Test
	void droneConstructorBuildsAnOwnedFloatingDroneyAboveTheBlock() {
		ServerPlayer player = player();
		ItemStack stack = new ItemStack(ItemRegistry.DRONEY.get());
		// Using the item on the ground's top face uses up the stack and builds the drone at the
		// block centre, x + 0.5, y + 1, z + 0.5.
		use(player, stack, ground, Direction.UP);
		assertTrue(stack.m_41619_());

		Droney drone = entities(Droney.class).get(0);
		// Positions are compared as strings so that the exact coordinates have to match.
		assertEquals(new Vec3(ground.m_123341_() + 0.5, ground.m_123342_() + 1, ground.m_123343_() + 0.5).toString(), drone.m_20182_().toString());
		assertEquals(player.m_20148_(), drone.getOwnerId());
		assertEquals(100.0F, drone.m_21223_());
		Minecraft.m_91087_().f_91063_.m_109153_().setPosition(player.m_20182_());
		GameHost.tick(level, 5);
		assertTrue(drone.m_20068_());
		// After 5 ticks the drone is still at ground + 1, so it hovers instead of falling.
		assertEquals(ground.m_123342_() + 1, drone.m_20186_());
	}

	@Test
	void droneyFarFromEveryPlayerIsRemoved() {
		Droney drone = spawn(EntityRegistry.DRONEY.get());
		// The only player is 20 blocks away in x, and a single tick is enough to remove the drone.
		player(20.5, 0.5, 0);
		GameHost.tick(level, 1);
		assertTrue(drone.m_213877_());
	}

	@Test
	void dryZombieSpawnsArmedAndHuntsPlayers() {
		DryZombie zombie = spawn(EntityRegistry.DRYZOMBIE.get());
		ItemStack sword = zombie.m_21205_();
		assertSame(Items.f_42383_, sword.m_41720_());
		assertTrue(sword.m_41793_());
		assertSame(ItemRegistry.WITHERSTEELARMORHELMET.get(), zombie.m_6844_(EquipmentSlot.HEAD).m_41720_());
		assertEquals(60.0F, zombie.m_21223_());
		// Among the zombie's target goals there must be a nearest-attackable-target goal, which is
		// what makes it hunt players.
		assertTrue(zombie.f_21346_.m_148105_().stream().anyMatch(g -> g.m_26015_() instanceof NearestAttackableTargetGoal));
	}

	@Test
	void cursedSpiderStaysNeutralUntilAPlayerHurtsItAndDrawsItsSwordOnASlowedTarget() {
		ServerPlayer player = player();
		CursedSpider spider = spawn(EntityRegistry.CURSEDSPIDER.get());
		assertTrue(spider.m_21205_().m_41720_() instanceof BowItem);
		assertTrue(spider.m_21205_().m_41793_());
		assertSame(ItemRegistry.STEELARMOR_HELMET.get(), spider.m_6844_(EquipmentSlot.HEAD).m_41720_());

		// Before any hurt, setting a target is ignored; hurt by a mob it is still ignored; only
		// after the damage source named player with the player as its entity does the target
		// stick.
		spider.m_6710_(player);
		assertNull(spider.m_5448_());
		spider.m_6469_(new EntityDamageSource("mob", spawn(EntityRegistry.DRYZOMBIE.get())), 1.0F);
		spider.m_6710_(player);
		assertNull(spider.m_5448_());
		assertTrue(spider.m_6469_(new EntityDamageSource("player", player), 1.0F));
		spider.m_6710_(player);
		assertSame(player, spider.m_5448_());

		// While the target is not slowed the bow stays in hand; once the effect is applied, the
		// next tick swaps in the sword and keeps the bow in SHEATHED_ITEM.
		GameHost.tick(level, 1);
		assertTrue(spider.m_21205_().m_41720_() instanceof BowItem);
		player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100));
		GameHost.tick(level, 1);
		assertSame(Items.f_42383_, spider.m_21205_().m_41720_());
		assertTrue(spider.m_20088_().m_135370_(CursedSpider.SHEATHED_ITEM).m_41720_() instanceof BowItem);
	}

	/** The 7x7 shrine of the ritual, laid flat around the enchanting table. */
	private void buildShrine(BlockPos table) {
		// R, S and K name the three block kinds and ? leaves the spot unchanged; c − 3 and r − 3
		// centre the grid on the table, so row 0, column 0 lands at table + (−3, 0, −3).
		String[] rows = { "RRRSRRR", "R??K??R", "R?????R", "SK???KS", "R?????R", "R??K??R", "RRRSRRR" };
		for (int r = 0; r < 7; r++)
			for (int c = 0; c < 7; c++) {
				char ch = rows[r].charAt(c);
				Block block = ch == 'R' ? Blocks.f_50088_ : ch == 'S' ? Blocks.f_50222_ : ch == 'K' ? Blocks.f_50313_ : null;
				if (block != null) level.m_46597_(table.m_142082_(c - 3, 0, r - 3), block.m_49966_());
			}
		level.m_46597_(table, Blocks.f_50201_.m_49966_());
	}

	private void rightClickWithPearl(ServerPlayer player, BlockPos pos) {
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemRegistry.PEARL.get()));
		// The event is posted directly with the hit at the block's corner, which reaches the
		// shrine handler without going through item use.
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, new BlockHitResult(Vec3.m_82528_(pos), Direction.UP, pos, false)));
	}

	@Test
	void pearlOnTheShrineRaisesTheWallAndSummonsTheMonk() {
		BlockPos table = ground.m_7494_();
		buildShrine(table);
		rightClickWithPearl(player(), table);

		// The wall shows up 10 blocks out in x and in z, reaching 9 blocks up, with air still at
		// height 10.
		for (BlockPos wall : List.of(table.m_142082_(10, 0, 0), table.m_142082_(-10, 9, 4), table.m_142082_(3, 5, 10)))
			assertSame(Blocks.f_50652_, level.m_8055_(wall).m_60734_());
		assertTrue(level.m_8055_(table.m_142082_(10, 10, 0)).m_60795_());
		WitherMonk monk = entities(WitherMonk.class).get(0);
		// The monk appears at the table's corner coordinates, one block up, with no 0.5 centring.
		assertEquals(new Vec3(table.m_123341_(), table.m_123342_() + 1, table.m_123343_()).toString(), monk.m_20182_().toString());
	}

	@Test
	void pearlOnALoneEnchantingTableDoesNothing() {
		BlockPos table = ground.m_7494_();
		level.m_46597_(table, Blocks.f_50201_.m_49966_());
		// A single shrine block in one corner does not make a shrine, so no monk or wall appears.
		level.m_46597_(table.m_142082_(-3, 0, -3), Blocks.f_50088_.m_49966_());
		rightClickWithPearl(player(), table);
		assertTrue(entities(WitherMonk.class).isEmpty());
		assertTrue(level.m_8055_(table.m_142082_(10, 0, 0)).m_60795_());
	}

	@Test
	void monkKeepsItsRestPositionAndActiveFlagThroughSaveAndLoad() {
		// An entity made this way skips spawn setup; the loaded copy starts active with no rest
		// position, so the load must overwrite both.
		WitherMonk monk = EntityRegistry.WITHERMONK.get().m_20615_(level);
		BlockPos rest = ground.m_6630_(3);
		monk.setRestPos(rest);
		monk.setActive(false);
		CompoundTag saved = new CompoundTag();
		monk.m_7380_(saved);

		WitherMonk loaded = EntityRegistry.WITHERMONK.get().m_20615_(level);
		assertTrue(loaded.isActive());
		assertTrue(loaded.getRestPos().isEmpty());
		loaded.m_7378_(saved);
		assertEquals(rest, loaded.getRestPos().get());
		assertFalse(loaded.isActive());
		// The loaded monk also starts at 320 health, the figure the hit test below begins from.
		assertEquals(320.0F, loaded.m_21223_());
	}

	@Test
	void monkPhaseFollowsItsActiveFlag() {
		WitherMonk monk = spawn(EntityRegistry.WITHERMONK.get());
		// Spawning sets the rest position to the block above ground and puts the shield in the off
		// hand.
		assertEquals(ground.m_7494_(), monk.getRestPos().get());
		assertSame(ItemRegistry.ROTTENSHIELD.get(), monk.m_21206_().m_41720_());
		GameHost.tick(level, 1);
		// The synced phase is HOVER while active and drops to START one tick after
		// setActive(false).
		assertEquals(PhaseType.HOVER.getId(), monk.m_20088_().m_135370_(WitherMonk.PHASE));
		monk.setActive(false);
		GameHost.tick(level, 1);
		assertEquals(PhaseType.START.getId(), monk.m_20088_().m_135370_(WitherMonk.PHASE));
	}

	@Test
	void monkIsHurtByAPlayerHittingItFromBehindButBlocksAHitFromTheFront() {
		WitherMonk monk = spawn(EntityRegistry.WITHERMONK.get());
		// The front player stands 4.5 blocks along z at heading 180 and the back player 3.5 blocks
		// the other way at heading 0: the front hit leaves 320 health, the back hit costs 1.
		ServerPlayer front = player(0.5, 4.5, 180), back = player(0.5, -3.5, 0);
		front.m_5706_(monk);
		assertEquals(320.0F, monk.m_21223_());
		back.m_5706_(monk);
		assertEquals(319.0F, monk.m_21223_());
	}

	@Test
	void soulOrbDriftsToANearPlayerAndTurnsIntoAPearl() {
		ServerPlayer player = player();
		// The near orb lands on a ledge a step above the player, with nothing under it, and slides off it to the player.
		for (int i = 1; i <= 5; i++)
			level.m_46597_(ground.m_142082_(i, i > 1 ? 1 : 0, 0), Blocks.f_50069_.m_49966_());
		// The near orb starts 4 blocks ahead of the player and 1 block up; the far one starts 20
		// blocks back.
		SoulOrb near = new SoulOrb(level, player.m_20185_() + 4, player.m_20186_() + 1, player.m_20189_(), 1);
		SoulOrb far = new SoulOrb(level, player.m_20185_() - 20, player.m_20186_(), player.m_20189_(), 1);
		List.of(near, far).forEach(level::m_7967_);
		GameHost.tick(level, 5);
		// After 5 ticks the near orb has moved to less than 3.8 ahead, while the far one has not
		// moved by more than 0.01.
		assertTrue(near.m_20185_() < player.m_20185_() + 3.8);
		assertEquals(player.m_20185_() - 20, far.m_20185_(), 0.01);

		// Up to 200 ticks are allowed for the near orb to reach the player and be removed, leaving
		// a pearl item behind.
		for (int i = 0; i < 200 && !near.m_213877_(); i++)
			GameHost.tick(level, 1);
		assertTrue(near.m_213877_());
		assertFalse(far.m_213877_());
		ItemEntity pearl = entities(ItemEntity.class).get(0);
		assertSame(ItemRegistry.PEARL.get(), pearl.m_32055_().m_41720_());
	}

	@Test
	void dryHeadProjectileWithersAndBlindsWhatItHitsAndIsGone() {
		DryZombie target = spawn(EntityRegistry.DRYZOMBIE.get());
		// The projectile starts 4 blocks west of the target and half a block up, moving in +x.
		DryHeadProjectile head = new DryHeadProjectile(target.m_20185_() - 4, target.m_20186_() + 0.5, target.m_20189_(), 1, 0, 0, level);
		level.m_7967_(head);
		for (int i = 0; i < 40 && !head.m_213877_(); i++)
			GameHost.tick(level, 1);
		assertTrue(head.m_213877_());
		// Each effect on the target lasts 100 ticks.
		assertEquals(100, target.m_21124_(MobEffects.f_19615_).m_19557_());
		assertEquals(100, target.m_21124_(MobEffects.f_19610_).m_19557_());
	}

	@Test
	void dryHeadItemCallsAnOwnedHeadHighAboveThePlayer() {
		ServerPlayer player = player();
		ItemStack stack = new ItemStack(ItemRegistry.DRYHEAD.get());
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ItemRegistry.DRYHEAD.get()));
		// Use from the off hand passes and calls nothing, even with a head in that hand.
		assertEquals(InteractionResult.PASS, stack.m_41720_().m_7203_(level, player, InteractionHand.OFF_HAND).m_19089_());
		assertTrue(entities(DryHead.class).isEmpty());

		assertEquals(InteractionResult.SUCCESS, stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
		assertTrue(stack.m_41619_());
		DryHead head = entities(DryHead.class).get(0);
		assertEquals(player.m_20148_(), head.m_21805_());
		// The head appears 21 blocks above ground and 2 blocks along z, owned by the player who
		// used the stack.
		assertEquals(new Vec3(ground.m_123341_(), ground.m_123342_() + 21, ground.m_123343_() + 2).toString(), head.m_20182_().toString());
	}

	@Test
	void witherPortalLivesFiftyTicks() {
		WitherPortalEntity portal = new WitherPortalEntity(level);
		portal.m_6034_(ground.m_123341_() + 0.5, ground.m_123342_() + 1, ground.m_123343_() + 0.5);
		level.m_7967_(portal);
		GameHost.tick(level, 50);
		// Still present after 50 ticks and gone on the 51st.
		assertFalse(portal.m_213877_());
		GameHost.tick(level, 1);
		assertTrue(portal.m_213877_());
	}

	@Test
	void nakedChickenHasItsHealthAndGoalsAndIsNeverBredByFood() {
		ChickenNaked chicken = EntityRegistry.NAKEDCHICKEN.get().m_20615_(level);
		assertEquals(12.0F, chicken.m_21223_());
		assertEquals(6, chicken.f_21345_.m_148105_().size());
		// This food item is not accepted, so feeding never starts breeding.
		assertFalse(chicken.m_6898_(new ItemStack(Items.f_42404_)));
	}

	@Test
	void stokoCyclesItsModesWhenCrouchingAndMarksAChestInBoyPosMode() {
		ServerPlayer player = player();
		ItemStack stack = new ItemStack(ItemRegistry.STOKO.get());
		StokoItem stoko = (StokoItem) stack.m_41720_();
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		// An uncrouched use leaves the mode at FOLLOW.
		stoko.m_7203_(level, player, InteractionHand.MAIN_HAND);
		assertEquals(StickMode.FOLLOW, stoko.getStickMode(stack));

		player.m_20260_(true);
		for (int i = 0; i < 6; i++)
			stoko.m_7203_(level, player, InteractionHand.MAIN_HAND);
		// Six crouched uses bring the mode back round to FOLLOW, and the fifth message logged
		// names the developer mode.
		assertEquals(StickMode.FOLLOW, stoko.getStickMode(stack));
		assertEquals("STICKMODE: developer", player.systemMessages.get(4).getString());
		// Three more crouched uses reach BOYPOS; one after that gives CLEARSELECT.
		for (int i = 0; i < 3; i++)
			stoko.m_7203_(level, player, InteractionHand.MAIN_HAND);
		assertEquals(StickMode.BOYPOS, stoko.getStickMode(stack));
		player.m_20260_(false);

		BlockPos chest = player.m_20183_().m_142082_(0, 1, 2);
		level.m_46597_(chest, Blocks.f_50087_.m_49966_());
		// In BOYPOS mode, using the stick on the chest succeeds and stores the chest's position.
		assertEquals(InteractionResult.SUCCESS, stoko.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82528_(chest), Direction.NORTH, chest, false))));
		assertEquals(chest, stoko.getChestPosition());

		Droney drone = spawn(EntityRegistry.DRONEY.get());
		stoko.m_6880_(stack, player, drone, InteractionHand.MAIN_HAND);
		// Interacting with the drone puts its id first in the Selected list under the witherutils
		// tag.
		assertEquals(drone.m_19879_(), stack.m_41698_("witherutils").m_128437_("Selected", 3).m_128763_(0));
		player.m_20260_(true);
		stoko.m_7203_(level, player, InteractionHand.MAIN_HAND);
		player.m_20260_(false);
		assertEquals(StickMode.CLEARSELECT, stoko.getStickMode(stack));
		// In CLEARSELECT mode, using the stick on the ground removes the whole witherutils tag
		// from the stack.
		assertEquals(InteractionResult.SUCCESS, use(player, stack, ground, Direction.UP));
		assertFalse(stack.m_41783_().m_128441_("witherutils"));
	}

	@Test
	void startRegistersEveryEntityWithItsAttributesPlacementAndRenderer() {
		// Each of the six types needs default attributes registered, or it could not be spawned
		// with health.
		for (EntityType<?> type : List.of(EntityRegistry.DRONEY.get(), EntityRegistry.DRYZOMBIE.get(), EntityRegistry.CURSEDSPIDER.get(), EntityRegistry.WITHERMONK.get(), EntityRegistry.DRYHEAD.get(), EntityRegistry.NAKEDCHICKEN.get()))
			assertTrue(DefaultAttributes.m_22301_(type), type.toString());
		assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.m_21752_(EntityRegistry.DRYZOMBIE.get()));
		assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.m_21752_(EntityRegistry.WITHERMONK.get()));
		assertEquals(SpawnPlacements.Type.NO_RESTRICTIONS, SpawnPlacements.m_21752_(EntityRegistry.CURSEDSPIDER.get()));

		EntityRendererProvider.Context context = new EntityRendererProvider.Context(host.layerDefinitions.layers);
		// Nine renderer providers are registered, and each must build a renderer from a context
		// made of the host's layer definitions.
		assertEquals(9, host.entityRenderers.renderers.size());
		host.entityRenderers.renderers.values().forEach(provider -> assertNotNull(provider.m_174009_(context)));
	}
}
