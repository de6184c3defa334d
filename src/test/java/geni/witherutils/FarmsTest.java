/*
 * Drives the farmer and the tree farm through the world the way a player, a cable and a hopper
 * would. Each test places a machine on a fresh patch of ground and opens its menu. It then fills
 * slots through the item handler, adds energy or toggles settings with tile-data packets, and
 * advances the world with GameHost.tick. Finally it checks block states, slot contents and stored
 * energy. boot moves every test 40 blocks further along x, so the blocks set up by one test do not
 * sit in the area of the next one.
 */
package geni.witherutils;

import static geni.witherutils.PlayerActions.use;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import geni.witherutils.common.block.farmer.FarmerBlock;
import geni.witherutils.common.block.farmer.FarmerBlockEntity;
import geni.witherutils.common.block.farmer.FarmerContainer;
import geni.witherutils.common.block.treefarm.TreeFarmBlockEntity;
import geni.witherutils.common.block.treefarm.TreeFarmContainer;
import geni.witherutils.common.network.PacketTileData;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.PacketRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import standin.GameHost;

/** The farmer and the tree farm, fed as a cable and a hopper would feed them. */
class FarmsTest extends Lane {
	/**
	 * Shared by all tests in the class and raised by 40 before each use, so the first test's patch
	 * is centred at x 9040, the second at 9080.
	 */
	private static int nextX = 9000;

	@BeforeEach
	void boot() {
		lay(new BlockPos(nextX += 40, 64, 4000), Blocks.f_50069_, -5, 5, -5, 5);
	}

	private ServerPlayer player() {
		return player(0.5, 4.5, 180);
	}

	/** Places the machine on the ground block and opens its menu. */
	private BlockPos placeAndOpen(ServerPlayer player, Block block) {
		// The machine goes on top of the ground block, and the empty-hand use then opens its menu.
		// The returned position is the centre of the working area for the offsets that follow.
		BlockPos pos = place(player, block, ground, Direction.UP);
		use(player, ItemStack.f_41583_, pos, Direction.SOUTH);
		return pos;
	}

	private static IItemHandler items(FarmerBlockEntity farmer) {
		// The tests depend on the UP-side handler exposing the hoe, seed, fertilizer and output
		// slots at the SLOT_ indices of FarmerBlockEntity.
		return farmer.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElseThrow(IllegalStateException::new);
	}

	private static void charge(FarmerBlockEntity farmer, int energy) {
		// receiveEnergy returns the amount it accepted, so the loop keeps offering the remainder
		// until the whole amount is stored, even if the storage takes it over several calls.
		IEnergyStorage storage = farmer.getCapability(CapabilityEnergy.ENERGY, Direction.DOWN).orElseThrow(IllegalStateException::new);
		while (energy > 0) energy -= storage.receiveEnergy(energy, false);
	}

	/** The soil blocks of one quadrant (signs of x and z), one below the crops. */
	private void soil(int sx, int sz, Block block) {
		// sx and sz are ±1 and choose the quadrant. i and j start at 1, so the rows through the
		// machine's own x and z are left untouched. For example, soil(-1, 1, b) fills x offsets -1
		// to -RANGE and z offsets 1 to RANGE.
		for (int i = 1; i <= FarmerBlockEntity.RANGE; i++)
			for (int j = 1; j <= FarmerBlockEntity.RANGE; j++)
				level.m_46597_(ground.m_142082_(sx * i, 0, sz * j), block.m_49966_());
	}

	@Test
	void farmerTillsAndPlantsASeededQuadrantAndHarvestsGrownCropsIntoItsOutputs() {
		// One quadrant gets one soil block and the next gets another. The checks after ticking
		// expect the first quadrant to be tilled and planted and the second to be left exactly as
		// it was.
		soil(-1, 1, Blocks.f_50493_);
		soil(1, 1, Blocks.f_50440_);
		ServerPlayer player = player();
		BlockPos pos = placeAndOpen(player, BlockRegistry.FARMER.get());
		assertInstanceOf(FarmerContainer.class, player.f_36096_);
		FarmerBlockEntity farmer = (FarmerBlockEntity) level.m_7702_(pos);
		IItemHandler items = items(farmer);
		// insertItem returns what it could not take, so an empty result means the whole stack was
		// accepted.
		assertTrue(items.insertItem(FarmerBlockEntity.SLOT_HOE, new ItemStack(Items.f_42387_), false).m_41619_());
		assertTrue(items.insertItem(FarmerBlockEntity.SLOT_SEEDS, new ItemStack(Items.f_42619_, 9), false).m_41619_());
		charge(farmer, 10000);

		// Eighteen intervals cover nine tillings and nine plantings. The later checks confirm
		// this: the hoe ends with 9 damage, all 9 seeds are used, and 18 × ENERGY_PER_ACTION is
		// taken from the 10000.
		GameHost.tick(level, 18 * FarmerBlockEntity.WORK_INTERVAL);
		assertTrue(level.m_8055_(pos).m_61143_(FarmerBlock.LIT));
		for (int i = 1; i <= FarmerBlockEntity.RANGE; i++)
			for (int j = 1; j <= FarmerBlockEntity.RANGE; j++) {
				// On the tilled side, the soil becomes f_50093_ with the crop block f_50249_ one
				// above it at the machine's height. On the other side, the soil keeps its block
				// and the cell above stays empty.
				assertSame(Blocks.f_50093_, level.m_8055_(ground.m_142082_(-i, 0, j)).m_60734_());
				assertSame(Blocks.f_50249_, level.m_8055_(pos.m_142082_(-i, 0, j)).m_60734_());
				assertSame(Blocks.f_50440_, level.m_8055_(ground.m_142082_(i, 0, j)).m_60734_());
				assertTrue(level.m_8055_(pos.m_142082_(i, 0, j)).m_60795_());
			}
		assertTrue(items.getStackInSlot(FarmerBlockEntity.SLOT_SEEDS).m_41619_());
		assertEquals(9, items.getStackInSlot(FarmerBlockEntity.SLOT_HOE).getDamageValue());
		IEnergyStorage energy = farmer.getCapability(CapabilityEnergy.ENERGY, null).orElseThrow(IllegalStateException::new);
		assertEquals(10000 - 18 * FarmerBlockEntity.ENERGY_PER_ACTION, energy.getEnergyStored());

		// The seed slot is refilled so the cell harvested next can be replanted.
		items.insertItem(FarmerBlockEntity.SLOT_SEEDS, new ItemStack(Items.f_42619_, 64), false);
		CropBlock carrots = (CropBlock) Blocks.f_50249_;
		BlockPos crop = pos.m_142082_(-2, 0, 2);
		// One planted cell is given the crop state built from 7. After one interval the cell is
		// empty and the harvest sits in the output slot. After the next interval it is replanted,
		// with the crop property f_52244_ back at 0.
		level.m_46597_(crop, carrots.m_52289_(7));
		GameHost.tick(level, FarmerBlockEntity.WORK_INTERVAL);
		assertEquals(Items.f_42619_, items.getStackInSlot(FarmerBlockEntity.SLOT_OUTPUT).m_41720_());
		assertTrue(level.m_8055_(crop).m_60795_());
		GameHost.tick(level, FarmerBlockEntity.WORK_INTERVAL);
		assertEquals(0, level.m_8055_(crop).m_61143_(CropBlock.f_52244_));
		// A simulated insert of one matching item into the output slot still comes back non-empty,
		// so the handler does not accept insertion into the output slot.
		assertFalse(items.insertItem(FarmerBlockEntity.SLOT_OUTPUT, new ItemStack(Items.f_42619_), true).m_41619_());

		// Bone meal grows the crops, which are then harvested.
		items.insertItem(FarmerBlockEntity.SLOT_FERTILIZER, new ItemStack(Items.f_42499_, 64), false);
		// Only loose bounds are checked here: some fertilizer was spent, and the output grew past
		// the single harvested item.
		GameHost.tick(level, 40 * FarmerBlockEntity.WORK_INTERVAL);
		assertTrue(items.getStackInSlot(FarmerBlockEntity.SLOT_FERTILIZER).m_41613_() < 64);
		assertTrue(items.getStackInSlot(FarmerBlockEntity.SLOT_OUTPUT).m_41613_() > 1);
	}

	@Test
	void lockedSeedSlotKeepsItsItemTypeAndRedstoneModeWaitsForASignal() {
		soil(-1, -1, Blocks.f_50493_);
		ServerPlayer player = player();
		BlockPos pos = placeAndOpen(player, BlockRegistry.FARMER.get());
		FarmerBlockEntity farmer = (FarmerBlockEntity) level.m_7702_(pos);
		IItemHandler items = items(farmer);
		// This is two slots after SLOT_SEEDS, the slot that the LOCKEDNW field governs.
		int nw = FarmerBlockEntity.SLOT_SEEDS + 2;
		// The assertion right after this shows that the toggle is applied before sendToServer
		// returns.
		PacketRegistry.INSTANCE.sendToServer(new PacketTileData(FarmerBlockEntity.Fields.LOCKEDNW.ordinal(), pos));
		assertTrue(farmer.isLockedNW());
		// The locked slot is still empty, so it takes this item, and the item's type becomes the
		// one the slot keeps.
		assertTrue(items.insertItem(nw, new ItemStack(Items.f_42619_), false).m_41619_());
		items.insertItem(FarmerBlockEntity.SLOT_HOE, new ItemStack(Items.f_42387_), false);

		// Without energy nothing happens.
		GameHost.tick(level, 3 * FarmerBlockEntity.WORK_INTERVAL);
		// Without energy the block is not lit and the seed stays where it is.
		assertFalse(level.m_8055_(pos).m_61143_(FarmerBlock.LIT));
		assertEquals(1, items.getStackInSlot(nw).m_41613_());

		PacketRegistry.INSTANCE.sendToServer(new PacketTileData(FarmerBlockEntity.Fields.REDSTONE.ordinal(), pos));
		charge(farmer, 5000);
		// Redstone mode and energy are now set, but with no signal the seed is still not planted.
		GameHost.tick(level, 3 * FarmerBlockEntity.WORK_INTERVAL);
		assertEquals(1, items.getStackInSlot(nw).m_41613_());
		// Setting f_50330_ beside the machine's east face supplies the signal. Ten intervals later
		// the seed has been planted.
		level.m_46597_(pos.m_142300_(Direction.EAST), Blocks.f_50330_.m_49966_());
		GameHost.tick(level, 10 * FarmerBlockEntity.WORK_INTERVAL);
		assertTrue(items.getStackInSlot(nw).m_41619_());

		ItemStack potatoes = new ItemStack(Items.f_42620_, 3);
		// The slot is empty but still locked to the earlier type, so all 3 potatoes come back. The
		// same slot then takes 2 of the kept type, while the plain seed slot accepts potatoes and
		// refuses f_42499_.
		assertEquals(3, items.insertItem(nw, potatoes, false).m_41613_());
		assertTrue(items.insertItem(nw, new ItemStack(Items.f_42619_, 2), false).m_41619_());
		assertTrue(items.insertItem(FarmerBlockEntity.SLOT_SEEDS, new ItemStack(Items.f_42620_), true).m_41619_());
		assertFalse(items.insertItem(FarmerBlockEntity.SLOT_SEEDS, new ItemStack(Items.f_42499_), true).m_41619_());

		// Emptying the slot and toggling LOCKEDNW again frees it, so the potatoes refused before
		// are now taken.
		items.extractItem(nw, 64, false);
		PacketRegistry.INSTANCE.sendToServer(new PacketTileData(FarmerBlockEntity.Fields.LOCKEDNW.ordinal(), pos));
		assertFalse(farmer.isLockedNW());
		assertTrue(items.insertItem(nw, potatoes, false).m_41619_());
	}

	/**
	 * The tree farm's slots are read from the UP side, like the farmer's. Slot 0 holds the tool,
	 * slot 1 the planting stock, and slots 2 to 10 the outputs.
	 */
	private IItemHandler treeFarmItems(BlockPos pos) {
		return level.m_7702_(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElseThrow(IllegalStateException::new);
	}

	@Test
	void treeFarmPlantsASaplingAndCutsItsAreaIntoItsOutputs() {
		ServerPlayer player = player();
		BlockPos pos = placeAndOpen(player, BlockRegistry.TREEFARM.get());
		assertInstanceOf(TreeFarmContainer.class, player.f_36096_);
		IItemHandler items = treeFarmItems(pos);
		Block wood = BlockRegistry.WITHERWOOD.get();
		// Slot 0 refuses wood and slot 1 refuses the f_42391_ tool. Each slot accepts only its own
		// kind: the tool in 0 and four f_42799_ in 1.
		assertFalse(items.insertItem(0, new ItemStack(wood), false).m_41619_());
		assertFalse(items.insertItem(1, new ItemStack(Items.f_42391_), false).m_41619_());
		assertTrue(items.insertItem(0, new ItemStack(Items.f_42391_), false).m_41619_());
		assertTrue(items.insertItem(1, new ItemStack(Items.f_42799_, 4), false).m_41619_());
		Block log = BlockRegistry.ROTTEN_LOG.get();
		// Two rotten logs are placed at different heights and on different sides, along with one
		// withered wood block. The test expects the logs to be cut and the wood block to be left
		// in place.
		BlockPos low = pos.m_142082_(3, 2, 2), high = pos.m_142082_(-2, 5, -3), kept = pos.m_142082_(2, 3, 2);
		level.m_46597_(low, log.m_49966_());
		level.m_46597_(high, log.m_49966_());
		level.m_46597_(kept, wood.m_49966_());

		// Nothing is planted through tick 50. The sapling appears two blocks above the machine on
		// tick 51, and slot 1 drops from 4 to 3.
		GameHost.tick(level, 50);
		assertTrue(level.m_8055_(pos.m_6630_(2)).m_60795_());
		GameHost.tick(level, 1);
		assertSame(Blocks.f_50746_, level.m_8055_(pos.m_6630_(2)).m_60734_());
		assertEquals(3, items.getStackInSlot(1).m_41613_());
		// After 260 more ticks both logs are gone. The two cut logs are found in output slots 2 to
		// 10, no item entity lies within 20 blocks along x, and the tool in slot 0 is still there.
		GameHost.tick(level, 260);
		assertTrue(level.m_8055_(low).m_60795_());
		assertTrue(level.m_8055_(high).m_60795_());
		int cut = 0;
		for (int slot = 2; slot <= 10; slot++)
			if (items.getStackInSlot(slot).m_41720_() == log.m_5456_()) cut += items.getStackInSlot(slot).m_41613_();
		assertEquals(2, cut);
		assertSame(wood, level.m_8055_(kept).m_60734_());
		assertSame(Blocks.f_50746_, level.m_8055_(pos.m_6630_(2)).m_60734_());
		assertTrue(level.getEntities().stream().noneMatch(e -> e instanceof net.minecraft.world.entity.item.ItemEntity && Math.abs(e.m_20185_() - pos.m_123341_()) < 20));
		assertEquals(1, items.getStackInSlot(0).m_41613_());
	}

	@Test
	void treeFarmInRedstoneModeWaitsForASignal() {
		ServerPlayer player = player();
		BlockPos pos = placeAndOpen(player, BlockRegistry.TREEFARM.get());
		IItemHandler items = treeFarmItems(pos);
		items.insertItem(0, new ItemStack(Items.f_42391_), false);
		items.insertItem(1, new ItemStack(Items.f_42799_, 4), false);
		// In redstone mode the farm stays idle for 60 ticks, longer than the 51 it otherwise
		// needs. Once a signal block is set to its west, it plants within one tick.
		PacketRegistry.INSTANCE.sendToServer(new PacketTileData(TreeFarmBlockEntity.Fields.REDSTONE.ordinal(), pos));
		assertTrue(((TreeFarmBlockEntity) level.m_7702_(pos)).requiresRedstone());
		GameHost.tick(level, 60);
		assertTrue(level.m_8055_(pos.m_6630_(2)).m_60795_());
		level.m_46597_(pos.m_142300_(Direction.WEST), Blocks.f_50330_.m_49966_());
		GameHost.tick(level, 1);
		assertSame(Blocks.f_50746_, level.m_8055_(pos.m_6630_(2)).m_60734_());
	}
}
