/*
 * Checks the mod's fluids and the machines that move fluid, experience or items. These include
 * buckets and cauldrons, the tank, basin, shower, xp sucker and sucker bag, and the block, mob and
 * redirect items. Each test sets blocks straight into the level, adds players through host,
 * advances time with GameHost.tick, then checks block states, entity positions, effects, slots and
 * fluid amounts. boot gives each test a fresh patch 40 blocks further along x. useItem runs item
 * use as the server does and puts the result back in hand, so chained uses see the emptied or
 * filled stack.
 */
package geni.witherutils;

import static geni.witherutils.PlayerActions.use;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import geni.witherutils.common.block.basin.WitherBasinBlockEntity;
import geni.witherutils.common.block.shower.ShowerBlock;
import geni.witherutils.common.block.shower.ShowerBlockEntity;
import geni.witherutils.common.block.suckerbag.SuckerBagBlock;
import geni.witherutils.common.block.suckerbag.SuckerBagBlockEntity;
import geni.witherutils.common.block.tank.TankBlockEntity;
import geni.witherutils.common.item.filter.block.BlockFilterContainer;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.FluidRegistry;
import geni.witherutils.registry.ItemRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import standin.GameHost;

class FluidMachinesTest extends Lane {
	/**
	 * Shared by the class and raised by 40 before each use, so the first patch is centred at x
	 * 5040.
	 */
	private static int nextX = 5000;

	@BeforeEach
	void boot() {
		lay(new BlockPos(nextX += 40, 64, 5000), Blocks.f_50069_, -2, 2, -2, 2);
	}

	/** A player standing on the ground block, looking straight down. */
	private ServerPlayer player() {
		// With this position and the downward look, an item used in the air targets the ground
		// block, so what it places ends up at ground.m_7494_(), as the bucket and tank tests
		// check.
		ServerPlayer player = player(0.5, 0.5, 0);
		player.m_146926_(90);
		return player;
	}

	/** The player uses the stack in the air (item use, as the server runs it) and keeps what it gives back. */
	private static ItemStack useItem(ServerPlayer player, ItemStack stack) {
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		// The item's own use method runs here, and the stack it hands back replaces the held
		// stack. A second call with the returned stack therefore acts on the result of the first.
		ItemStack result = stack.m_41720_().m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND).m_19095_();
		player.m_21008_(InteractionHand.MAIN_HAND, result);
		return result;
	}

	private static IFluidHandler fluids(Level level, BlockPos pos) {
		// orElse(null) means a block without a fluid capability fails at the first call on the
		// result.
		return level.m_7702_(pos).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, Direction.UP).orElse(null);
	}

	@Test
	void eachFluidHasSourceFlowingMoltenBlockAndBucketAndBucketsPlaceAndTakeBack() {
		// Every fluid must have a source, a name_flowing variant, a name_molten block and a
		// name_bucket item under the witherutils namespace. The source state must report itself as
		// a source and the flowing one must not. The block's default fluid and the bucket must
		// both point back to the same source object.
		for (String name : List.of("bluelimbo", "coldslush", "portium", "redresin", "shroom", "witherwater", "experience", "withersteel")) {
			Fluid source = ForgeRegistries.FLUIDS.getValue(new ResourceLocation("witherutils", name));
			Fluid flowing = ForgeRegistries.FLUIDS.getValue(new ResourceLocation("witherutils", name + "_flowing"));
			assertTrue(source.m_76145_().m_76170_(), name);
			assertFalse(flowing.m_76145_().m_76170_(), name);
			LiquidBlock block = (LiquidBlock) ForgeRegistries.BLOCKS.getValue(new ResourceLocation("witherutils", name + "_molten"));
			assertSame(source, block.m_49966_().m_60819_().m_76152_(), name);
			BucketItem bucket = (BucketItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("witherutils", name + "_bucket"));
			assertSame(source, bucket.getFluid(), name);
			assertSame(bucket, source.m_6859_(), name);
		}
		// Both registry entries resolve to one and the same fluid object.
		assertSame(FluidRegistry.EXPERIENCE.get(), FluidRegistry.XPJUICE.get());

		ServerPlayer player = player();
		BlockPos above = ground.m_7494_();
		// Pouring the portium bucket fills the cell above the ground with the molten block and
		// hands back f_42446_. Using that item again takes the fluid back and returns the portium
		// bucket.
		ItemStack held = useItem(player, new ItemStack(ItemRegistry.WITHERPORTIUM_BUCKET.get()));
		assertSame(BlockRegistry.MOLTEN_WITHERPORTIUM.get(), level.m_8055_(above).m_60734_());
		assertSame(FluidRegistry.WITHERPORTIUM.get(), level.m_6425_(above).m_76152_());
		assertSame(Items.f_42446_, held.m_41720_());
		held = useItem(player, held);
		assertTrue(level.m_8055_(above).m_60795_());
		assertSame(ItemRegistry.WITHERPORTIUM_BUCKET.get(), held.m_41720_());
	}

	@Test
	void portiumAndItsCauldronTeleportLivingEntitiesEveryEightTicks() {
		BlockPos fluid = ground.m_7494_();
		level.m_46597_(fluid, BlockRegistry.MOLTEN_WITHERPORTIUM.get().m_49966_());
		ServerPlayer bather = host.addPlayer(level, fluid.m_123341_() + 0.5, fluid.m_123342_() + 0.1, fluid.m_123343_() + 0.5);
		bather.m_20242_(true);
		// After eight ticks the bather has been moved off its start point, no more than 9 blocks
		// away in x and z, and not below the fluid's level.
		GameHost.tick(level, 8);
		Vec3 moved = bather.m_20182_();
		assertNotEquals(new Vec3(fluid.m_123341_() + 0.5, fluid.m_123342_() + 0.1, fluid.m_123343_() + 0.5), moved);
		assertTrue(Math.abs(moved.f_82479_ - fluid.m_123341_()) <= 9 && Math.abs(moved.f_82481_ - fluid.m_123343_()) <= 9 && moved.f_82480_ >= fluid.m_123342_());

		// The cauldron sits 20 blocks away along x. The first teleport lands within 9 blocks, so
		// it cannot drop the bather into the cauldron.
		BlockPos cauldron = ground.m_142082_(20, 1, 0);
		level.m_46597_(cauldron, BlockRegistry.PORTIUM_CAULDRON.get().m_49966_());
		ServerPlayer dipper = host.addPlayer(level, cauldron.m_123341_() + 0.5, cauldron.m_123342_() + 0.5, cauldron.m_123343_() + 0.5);
		dipper.m_20242_(true);
		GameHost.tick(level, 8);
		assertNotEquals(new Vec3(cauldron.m_123341_() + 0.5, cauldron.m_123342_() + 0.5, cauldron.m_123343_() + 0.5), dipper.m_20182_());
	}

	@Test
	void redResinSignalsItsLevelAndItsOreTurnsToResinWhenMined() {
		BlockPos resin = ground.m_142082_(0, 1, -2);
		level.m_46597_(resin, BlockRegistry.MOLTEN_WITHERREDRESIN.get().m_49966_().m_61124_(LiquidBlock.f_54688_, 3));
		// The resin block, set at level 3, gives a signal of 7 on its UP side.
		assertEquals(7, level.m_8055_(resin).m_60775_(level, resin, Direction.UP));

		BlockPos ore = ground.m_7494_();
		level.m_46597_(ore, BlockRegistry.REDRESIN_ORE.get().m_49966_());
		ServerPlayer miner = host.addPlayer(level, ore.m_123341_() + 2.5, ore.m_123342_(), ore.m_123343_() + 0.5);
		// The patch is only the ground layer, so the ore's four side neighbours are air. Breaking
		// the ore turns the ore cell and all four neighbours into resin at level 1, and drops no
		// item within 2 blocks.
		assertTrue(miner.f_8941_.m_9280_(ore));
		for (BlockPos pos : List.of(ore, ore.m_142300_(Direction.NORTH), ore.m_142300_(Direction.SOUTH), ore.m_142300_(Direction.WEST), ore.m_142300_(Direction.EAST))) {
			assertSame(BlockRegistry.MOLTEN_WITHERREDRESIN.get(), level.m_8055_(pos).m_60734_(), pos.toString());
			assertEquals(1, level.m_8055_(pos).m_61143_(LiquidBlock.f_54688_));
		}
		assertTrue(level.m_45976_(ItemEntity.class, new AABB(ore).m_82400_(2)).isEmpty());
	}

	@Test
	void redResinOreMinedWithSilkTouchOrInCreativeJustGoes() {
		BlockPos ore = ground.m_7494_();
		level.m_46597_(ore, BlockRegistry.REDRESIN_ORE.get().m_49966_());
		ServerPlayer miner = host.addPlayer(level, ore.m_123341_() + 2.5, ore.m_123342_(), ore.m_123343_() + 0.5);
		// A PEARL is given a silk-touch enchantment through its NBT list. Mined with it, the ore
		// and its north neighbour both end up empty and an item is dropped.
		ItemStack pick = new ItemStack(ItemRegistry.PEARL.get());
		ListTag enchantments = new ListTag();
		CompoundTag silk = new CompoundTag();
		silk.m_128359_("id", "minecraft:silk_touch");
		silk.m_128405_("lvl", 1);
		enchantments.add(silk);
		pick.m_41784_().m_128365_("Enchantments", enchantments);
		miner.m_21008_(InteractionHand.MAIN_HAND, pick);
		miner.f_8941_.m_9280_(ore);
		assertTrue(level.m_8055_(ore).m_60795_());
		assertTrue(level.m_8055_(ore.m_142300_(Direction.NORTH)).m_60795_());
		assertFalse(level.m_45976_(ItemEntity.class, new AABB(ore).m_82400_(2)).isEmpty());

		// A second ore, two blocks north, is mined in creative with an empty hand. The ore and its
		// north neighbour are again left empty.
		ore = ore.m_142082_(0, 0, -2);
		level.m_46597_(ore, BlockRegistry.REDRESIN_ORE.get().m_49966_());
		miner.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		miner.setCreative(true);
		miner.f_8941_.m_9280_(ore);
		assertTrue(level.m_8055_(ore).m_60795_());
		assertTrue(level.m_8055_(ore.m_142300_(Direction.NORTH)).m_60795_());
	}

	@Test
	void shroomGasLiftsAndBuffsWhoIsInsideAndRisesThroughAir() {
		BlockPos gas = ground.m_7494_();
		// A block is put over the first gas so that it stays in the cell where the floater is
		// added.
		level.m_46597_(gas.m_7494_(), Blocks.f_50069_.m_49966_());
		level.m_46597_(gas, BlockRegistry.MOLTEN_WITHERSHROOM.get().m_49966_());
		// The loop advances until game time mod 8 is 7, so the single tick after adding the player
		// lands on a multiple of 8. For example, at time 13 it ticks to 15, and the next tick
		// reaches 16.
		while (level.m_46467_() % 8 != 7)
			GameHost.tick(level, 1);
		ServerPlayer floater = host.addPlayer(level, gas.m_123341_() + 0.5, gas.m_123342_() + 0.1, gas.m_123343_() + 0.5);
		GameHost.tick(level, 1);
		// In that tick the floater's vertical motion becomes exactly 0.2 and it gains all three
		// effects.
		assertEquals(0.2, floater.m_20184_().f_82480_, 1e-6);
		assertTrue(floater.m_21023_(MobEffects.f_19596_) && floater.m_21023_(MobEffects.f_19603_) && floater.m_21023_(MobEffects.f_19619_));

		BlockPos rising = ground.m_142082_(2, 1, 2);
		level.m_46597_(rising, BlockRegistry.MOLTEN_WITHERSHROOM.get().m_49966_());
		// The second gas has open space above it and climbs one cell every 12 ticks: one cell up
		// after 12 ticks, and two after 24.
		GameHost.tick(level, 12);
		assertTrue(level.m_8055_(rising).m_60795_());
		assertSame(BlockRegistry.MOLTEN_WITHERSHROOM.get(), level.m_8055_(rising.m_7494_()).m_60734_());
		GameHost.tick(level, 12);
		assertSame(BlockRegistry.MOLTEN_WITHERSHROOM.get(), level.m_8055_(rising.m_6630_(2)).m_60734_());
	}

	@Test
	void witherWaterCauldronBurnsAndCursesWhoIsInside() {
		BlockPos cauldron = ground.m_7494_();
		level.m_46597_(cauldron, BlockRegistry.WITHERWATER_CAULDRON.get().m_49966_());
		ServerPlayer dipper = host.addPlayer(level, cauldron.m_123341_() + 0.5, cauldron.m_123342_() + 0.5, cauldron.m_123343_() + 0.5);
		dipper.m_20242_(true);
		// The two effects given here are expected to be removed after one tick in the cauldron,
		// while the dipper is set burning and gains four others.
		dipper.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200));
		dipper.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200));
		GameHost.tick(level, 1);
		assertTrue(dipper.m_6060_());
		assertTrue(dipper.m_21023_(MobEffects.f_19610_) && dipper.m_21023_(MobEffects.f_19613_) && dipper.m_21023_(MobEffects.f_19615_) && dipper.m_21023_(MobEffects.f_19597_));
		assertFalse(dipper.m_21023_(MobEffects.f_19605_) || dipper.m_21023_(MobEffects.f_19606_));
	}

	@Test
	void tankFillsFromAndIntoBucketsAndItsItemKeepsTheFluid() {
		ServerPlayer player = player();
		useItem(player, new ItemStack(ItemRegistry.TANK.get()));
		BlockPos pos = ground.m_7494_();
		TankBlockEntity tank = (TankBlockEntity) level.m_7702_(pos);
		// The tank's capacity is the config value times 1000.
		assertEquals(1000 * ConfigHandler.COMMON.tankCapacity.get(), tank.getFluidTank().getCapacity());

		IItemHandler slots = tank.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElse(null);
		// Slot 0 refuses f_42446_ and slot 2 refuses the filled bucket. Slot 0 is the input for
		// filled buckets, with slot 1 as its output, and slot 2 is the input for f_42446_, with
		// slot 3 as its output.
		assertFalse(slots.isItemValid(0, new ItemStack(Items.f_42446_)));
		assertFalse(slots.isItemValid(2, new ItemStack(ItemRegistry.WITHERPORTIUM_BUCKET.get())));
		player.m_150109_().m_6836_(9, new ItemStack(Items.f_42446_));
		use(player, ItemStack.f_41583_, pos, Direction.UP);
		// f_42446_ is placed in inventory slot 9, which is quick-moved from menu slot 4 into the
		// tank. The totals agree with two buckets poured in (2000) and one filled back out (1000):
		// two f_42446_ in slot 1, a filled bucket in slot 3, and 1000 left.
		player.f_36096_.m_150399_(4, 0, ClickType.QUICK_MOVE, player);
		slots.insertItem(0, new ItemStack(ItemRegistry.WITHERPORTIUM_BUCKET.get()), false);
		GameHost.tick(level, 10);
		slots.insertItem(0, new ItemStack(ItemRegistry.WITHERPORTIUM_BUCKET.get()), false);
		GameHost.tick(level, 10);
		assertEquals(2, slots.getStackInSlot(1).m_41613_());
		assertSame(Items.f_42446_, slots.getStackInSlot(1).m_41720_());
		assertSame(ItemRegistry.WITHERPORTIUM_BUCKET.get(), slots.getStackInSlot(3).m_41720_());
		assertEquals(1000, tank.getFluidTank().getFluidAmount());

		player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		// The tank is broken with an empty hand and its dropped item found nearby. Placing that
		// item again restores 1000 of the same fluid, so the item carries its content.
		player.f_8941_.m_9280_(pos);
		assertTrue(level.m_8055_(pos).m_60795_());
		ItemStack tankItem = level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1)).stream().map(ItemEntity::m_32055_)
				.filter(stack -> stack.m_41720_() == ItemRegistry.TANK.get()).findFirst().orElseThrow();

		useItem(player, tankItem);
		TankBlockEntity placed = (TankBlockEntity) level.m_7702_(pos);
		assertEquals(1000, placed.getFluidTank().getFluidAmount());
		assertSame(FluidRegistry.WITHERPORTIUM.get(), placed.getTankFluid().getFluid());
	}

	@Test
	void basinTakesOneItemGivesItBackAndHoldsOneBucketOfFluid() {
		ServerPlayer player = player();
		use(player, new ItemStack(BlockRegistry.WITHERBASIN.get()), ground, Direction.UP);
		BlockPos pos = ground.m_7494_();
		WitherBasinBlockEntity basin = (WitherBasinBlockEntity) level.m_7702_(pos);

		ItemStack pearls = new ItemStack(ItemRegistry.PEARL.get(), 5);
		// The basin takes just one of the five pearls. An empty-hand use returns that pearl to the
		// player's inventory.
		use(player, pearls, pos, Direction.UP);
		assertEquals(4, pearls.m_41613_());
		assertEquals(1, basin.m_8020_(0).m_41613_());
		use(player, ItemStack.f_41583_, pos, Direction.UP);
		assertTrue(basin.m_8020_(0).m_41619_());
		assertEquals(1, player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == ItemRegistry.PEARL.get()).mapToInt(ItemStack::m_41613_).sum());

		// Filling with 1500 is accepted only up to 1000, the basin's one bucket.
		assertEquals(1000, fluids(level, pos).fill(new FluidStack(FluidRegistry.WITHERCOLDSLUSH.get(), 1500), IFluidHandler.FluidAction.EXECUTE));
		assertEquals(1000, basin.getTankFluid().getAmount());
	}

	@Test
	void showerTurnedOnDrainsExperienceFromTheTankBehindIntoOrbsBelow() {
		BlockPos shower = ground.m_142082_(0, 2, 0);
		BlockPos behind = shower.m_142300_(Direction.SOUTH);
		// The shower faces north, with the tank on its south side. It reads experience from this
		// tank.
		level.m_46597_(shower, BlockRegistry.SHOWER.get().m_49966_().m_61124_(ShowerBlock.FACING, Direction.NORTH));
		level.m_46597_(behind, BlockRegistry.TANK.get().m_49966_());
		fluids(level, behind).fill(new FluidStack(FluidRegistry.EXPERIENCE.get(), 100), IFluidHandler.FluidAction.EXECUTE);

		ServerPlayer player = player();
		use(player, ItemStack.f_41583_, shower, Direction.UP);
		assertTrue(level.m_8055_(shower).m_61143_(ShowerBlock.LIT));
		// After three ticks there is an orb worth 3 below the shower, and 60 of the 100 units have
		// left the tank.
		GameHost.tick(level, 3);
		ExperienceOrb orb = level.m_45976_(ExperienceOrb.class, new AABB(shower.m_7495_()).m_82400_(2)).get(0);
		assertEquals(3, orb.m_20801_());
		assertEquals(40, fluids(level, behind).getFluidInTank(0).getAmount());
	}

	@Test
	void showerStaysOffWhileTheSpaceBelowIsBlocked() {
		// The shower is placed directly on the ground block. Because the space below it is not
		// empty, the use leaves it unlit and inactive.
		BlockPos shower = ground.m_7494_();
		level.m_46597_(shower, BlockRegistry.SHOWER.get().m_49966_());
		use(player(), ItemStack.f_41583_, shower, Direction.UP);
		assertFalse(level.m_8055_(shower).m_61143_(ShowerBlock.LIT));
		assertFalse(((ShowerBlockEntity) level.m_7702_(shower)).active);
	}

	@Test
	void xpSuckerTurnsExperienceOfWhoStandsOnItIntoXpJuiceBelowWhileTheTankHasRoom() {
		BlockPos tankPos = ground.m_7494_();
		BlockPos sucker = tankPos.m_7494_();
		level.m_46597_(tankPos, BlockRegistry.TANK.get().m_49966_());
		level.m_46597_(sucker, BlockRegistry.XPSUCKER.get().m_49966_());
		ServerPlayer player = host.addPlayer(level, sucker.m_123341_() + 0.5, sucker.m_123342_() + 1, sucker.m_123343_() + 0.5);
		player.m_20242_(true);
		// The player is given experience through m_6756_(500). The assertion shows how f_36078_
		// ends up: above 5 and at most 30.
		player.m_6756_(500);
		int before = player.f_36079_;
		assertTrue(player.f_36078_ > 5 && player.f_36078_ <= 30);

		GameHost.tick(level, 1);
		// One tick takes 10 from f_36079_ and adds 200 juice to the tank below, 20 per unit.
		assertEquals(before - 10, player.f_36079_);
		FluidStack juice = fluids(level, tankPos).getFluidInTank(0);
		assertSame(FluidRegistry.XPJUICE.get(), juice.getFluid());
		assertEquals(200, juice.getAmount());

		TankBlockEntity tank = (TankBlockEntity) level.m_7702_(tankPos);
		// Only 100 units of room are left, less than the 200 a drain would add, so the player
		// keeps their experience.
		tank.setFluid(new FluidStack(FluidRegistry.XPJUICE.get(), tank.getFluidTank().getCapacity() - 100));
		GameHost.tick(level, 1);
		assertEquals(before - 10, player.f_36079_);

		// With a different fluid in the tank, nothing is drained and the 1000 units stay
		// untouched.
		tank.setFluid(new FluidStack(Fluids.f_76193_, 1000));
		GameHost.tick(level, 1);
		assertEquals(before - 10, player.f_36079_);
		assertEquals(1000, fluids(level, tankPos).getFluidInTank(0).getAmount());
	}

	@Test
	void suckerBagMovesFilteredStacksFromWhoStandsOnItIntoTheInventoryBelowAndDropsWithoutIt() {
		BlockPos below = ground.m_7494_();
		BlockPos bag = below.m_7494_();
		level.m_46597_(below, BlockRegistry.WITHERBASIN.get().m_49966_());
		level.m_46597_(bag, BlockRegistry.SUCKERBAG.get().m_49966_().m_61124_(SuckerBagBlock.FACING, Direction.UP));
		ItemStack filter = new ItemStack(ItemRegistry.FILTERBLOCK.get());
		filter.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null).insertItem(0, new ItemStack(ItemRegistry.PEARL.get()), false);
		SuckerBagBlockEntity bagEntity = (SuckerBagBlockEntity) level.m_7702_(bag);
		// The bag's slot 0 refuses a plain pearl, returning all of it, but accepts the block
		// filter that lists pearls.
		assertEquals(1, bagEntity.getItemHandler().insertItem(0, new ItemStack(ItemRegistry.PEARL.get()), false).m_41613_());
		bagEntity.getItemHandler().insertItem(0, filter, false);

		ServerPlayer player = host.addPlayer(level, bag.m_123341_() + 0.5, bag.m_123342_() + 1, bag.m_123343_() + 0.5);
		player.m_20242_(true);
		// The player stands on the bag with 3 pearls. After two ticks one pearl is in the basin
		// below and the player keeps 2.
		player.m_150109_().f_35974_.set(0, new ItemStack(ItemRegistry.PEARL.get(), 3));
		GameHost.tick(level, 2);
		WitherBasinBlockEntity basin = (WitherBasinBlockEntity) level.m_7702_(below);
		assertEquals(1, basin.m_8020_(0).m_41613_());
		assertEquals(2, player.m_150109_().f_35974_.get(0).m_41613_());

		// Clearing the block below removes the bag at once and leaves it as a dropped item.
		level.m_46597_(below, Blocks.f_50016_.m_49966_());
		assertTrue(level.m_8055_(bag).m_60795_());
		assertTrue(level.m_45976_(ItemEntity.class, new AABB(bag).m_82400_(1)).stream().anyMatch(e -> e.m_32055_().m_41720_() == BlockRegistry.SUCKERBAG.get().m_5456_()));
	}

	@Test
	void suckerBagHangingUnderABasinKeepsTickingWhenTheInventoryBelowIsRemoved() {
		BlockPos below = ground.m_7494_();
		BlockPos bag = below.m_7494_();
		level.m_46597_(below, BlockRegistry.WITHERBASIN.get().m_49966_());
		// The bag faces DOWN and hangs under a second basin. Removing the inventory below it keeps
		// the bag in place, and ticking it raises no exception.
		level.m_46597_(bag.m_7494_(), BlockRegistry.WITHERBASIN.get().m_49966_());
		level.m_46597_(bag, BlockRegistry.SUCKERBAG.get().m_49966_().m_61124_(SuckerBagBlock.FACING, Direction.DOWN));
		GameHost.tick(level, 2);

		level.m_46597_(below, Blocks.f_50016_.m_49966_());
		assertDoesNotThrow(() -> GameHost.tick(level, 2));
		assertSame(BlockRegistry.SUCKERBAG.get(), level.m_8055_(bag).m_60734_());
	}

	@Test
	void blockFilterMenuKeepsNineStacksButNoFiltersAndMobFilterStoresTheSpawnEgg() {
		ServerPlayer player = player();
		ItemStack filter = new ItemStack(ItemRegistry.FILTERBLOCK.get());
		useItem(player, filter);
		// Using the filter opens its menu of nine slots. A filter cannot go into a slot, but a
		// pearl can.
		BlockFilterContainer menu = assertInstanceOf(BlockFilterContainer.class, player.f_36096_);
		assertEquals(9, menu.slotcount);
		assertFalse(menu.m_38853_(0).m_5857_(new ItemStack(ItemRegistry.FILTERBLOCK.get())));
		assertTrue(menu.m_38853_(8).m_5857_(new ItemStack(ItemRegistry.PEARL.get())));
		menu.m_38853_(8).m_5852_(new ItemStack(ItemRegistry.PEARL.get()));
		// A copy of the filter stack shows the pearl in slot 8, so the menu writes its contents
		// onto the stack itself.
		IItemHandler kept = filter.m_41777_().getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
		assertSame(ItemRegistry.PEARL.get(), kept.getStackInSlot(8).m_41720_());

		LivingEntity chicken = (LivingEntity) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("chicken")).m_20615_(level);
		ItemStack mobFilter = new ItemStack(ItemRegistry.FILTERMOB.get());
		player.m_21008_(InteractionHand.MAIN_HAND, mobFilter);
		// Interacting with the chicken puts a chicken spawn egg in the mob filter's slot 0. Using
		// the filter in the air empties that slot again.
		player.m_5706_(chicken);
		IItemHandler captured = mobFilter.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("chicken_spawn_egg")), captured.getStackInSlot(0).m_41720_());
		useItem(player, mobFilter);
		assertTrue(captured.getStackInSlot(0).m_41619_());
	}

	@Test
	void bagRedirectStoresThePlayerItIsUsedOnUnlessSneaking() {
		ServerPlayer holder = player();
		ServerPlayer target = host.addPlayer(level, ground.m_123341_() + 1.5, ground.m_123342_() + 1, ground.m_123343_() + 0.5);
		ItemStack redirect = new ItemStack(ItemRegistry.BAGREDIRECT.get());
		holder.m_21008_(InteractionHand.MAIN_HAND, redirect);
		target.m_20260_(true);
		// While the target is sneaking the use leaves the stack without a tag. When the target is
		// not sneaking, the tag stores the target's Name and UUID.
		redirect.m_41720_().m_6880_(redirect, holder, target, InteractionHand.MAIN_HAND);
		assertFalse(redirect.m_41782_());
		target.m_20260_(false);
		redirect.m_41720_().m_6880_(redirect, holder, target, InteractionHand.MAIN_HAND);
		assertEquals(target.m_7755_().getString(), redirect.m_41783_().m_128461_("Name"));
		assertEquals(target.m_20148_(), redirect.m_41783_().m_128342_("UUID"));

		BlockPos bag = ground.m_142082_(0, 1, 1);
		level.m_46597_(bag, BlockRegistry.SUCKERBAG.get().m_49966_());
		holder.m_20260_(true);
		// A sneaking holder using the redirect on a sucker bag gets SUCCESS.
		assertEquals(InteractionResult.SUCCESS, use(holder, redirect, bag, Direction.UP));

		target.m_20260_(true);
		// Two ticks later the target, sneaking, has been shown exactly one message with the notice
		// key, and the redirect's UUID has been removed.
		GameHost.tick(level, 2);
		assertEquals(1, target.shownMessages.size());
		assertEquals("tooltip.witherutils.playerProbe.notice", target.shownMessages.get(0).getString());
		assertFalse(redirect.m_41783_().m_128403_("UUID"));
	}
}
