/*
 * Tests the angel block, the player-linked chest and the metal door as a player meets them in the
 * booted game host. Each test gets a 5 by 7 floor 40 blocks further along x than the last. The
 * place helper puts a block on top of the ground block, and dropsAt gathers the item entities
 * lying in a given block. GameHost.tick advances the level to check what happens some ticks later.
 * The door test reads the level's recorded sounds, clearing them first so only the sounds under
 * test are counted.
 */
package geni.witherutils;

import static geni.witherutils.PlayerActions.use;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import geni.witherutils.common.block.chest.ChestBlockEntity;
import geni.witherutils.common.block.doors.metaldoor.MetalDoorBlock;
import geni.witherutils.common.block.doors.metaldoor.MetalDoorBlockEntity;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.SoundRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import standin.GameHost;

class OtherBlocksTest extends Lane {
	/**
	 * Static, so each boot moves the lane 40 blocks along x.
	 */
	private static int nextX = 5000;

	@BeforeEach
	void boot() {
		lay(new BlockPos(nextX += 40, 64, 7000), Blocks.f_50069_, -2, 2, -2, 4);
	}

	/** A player standing south of the ground block, looking north. */
	private ServerPlayer player() {
		// Puts the player centred on the ground block's x and 3.5 blocks south of its corner, at
		// yaw 180.
		return player(0.5, 3.5, 180);
	}

	/** Places the block's item on top of the ground block. */
	private BlockPos place(ServerPlayer player, Block block) {
		return place(player, block, ground, Direction.UP);
	}

	private List<ItemStack> dropsAt(BlockPos pos) {
		// Matches item entities whose block position equals pos, so a drop that has moved into a
		// neighbouring block is not counted.
		return level.getEntities().stream().filter(e -> e instanceof ItemEntity && e.m_20183_().equals(pos)).map(e -> ((ItemEntity) e).m_32055_()).toList();
	}

	@Test
	void angelBlockIsPlacedInTheAirBreaksIntoItsPartsAndFallsWhenClicked() {
		// The player stands at y 100 above the floor with yaw 180, so the use call has to place
		// the angel block in open air.
		ServerPlayer player = host.addPlayer(level, ground.m_123341_() + 0.5, 100, ground.m_123343_() + 0.5);
		player.m_146922_(180);
		ItemStack angels = new ItemStack(BlockRegistry.ANGEL.get(), 5);
		player.m_21008_(InteractionHand.MAIN_HAND, angels);
		angels.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
		// Expected one block up at y 101 and 3 blocks along -z, ahead of a player at yaw 180.
		BlockPos pos = new BlockPos(ground.m_123341_(), 101, ground.m_123343_() - 3);
		assertSame(BlockRegistry.ANGEL.get(), level.m_8055_(pos).m_60734_());
		// In survival the placement uses up one of the five.
		assertEquals(4, angels.m_41613_());
		player.setCreative(true);
		// In creative and at yaw 90 the block must land 3 blocks along -x, and the stack stays at
		// 4.
		player.m_146922_(90);
		angels.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
		assertSame(BlockRegistry.ANGEL.get(), level.m_8055_(new BlockPos(ground.m_123341_() - 3, 101, ground.m_123343_())).m_60734_());
		assertEquals(4, angels.m_41613_());
		player.setCreative(false);

		// Breaking the first block must clear it and leave three stacks at its position. The case
		// item comes first, then two other stacks of 4 each, found by item.
		player.f_8941_.m_9280_(pos);
		assertTrue(level.m_8055_(pos).m_60795_());
		List<ItemStack> drops = dropsAt(pos);
		assertEquals(3, drops.size());
		assertEquals(BlockRegistry.CASE.get().m_5456_(), drops.get(0).m_41720_());
		assertEquals(4, drops.stream().filter(s -> s.m_41720_() == Items.f_42587_).findFirst().orElseThrow().m_41613_());
		assertEquals(4, drops.stream().filter(s -> s.m_41720_() == Items.f_42402_).findFirst().orElseThrow().m_41613_());

		BlockPos other = new BlockPos(ground.m_123341_() - 3, 101, ground.m_123343_());
		// A right-click on the block with nothing below it: it is still there after 1 tick and
		// gone after 3 in total. A falling block entity centred on its x must sit below it.
		use(player, ItemStack.f_41583_, other, Direction.EAST);
		GameHost.tick(level, 1);
		assertFalse(level.m_8055_(other).m_60795_());
		GameHost.tick(level, 2);
		assertTrue(level.m_8055_(other).m_60795_());
		assertTrue(level.getEntities().stream().anyMatch(e -> e instanceof FallingBlockEntity && e.m_20185_() == other.m_123341_() + 0.5 && e.m_20186_() < other.m_123342_()));
	}

	@Test
	void angelBlockWithSupportBelowStaysWhenClicked() {
		ServerPlayer player = player();
		BlockPos pos = place(player, BlockRegistry.ANGEL.get());
		use(player, ItemStack.f_41583_, pos, Direction.SOUTH);
		// Same 3 ticks as the unsupported case, but the block below keeps it in place.
		GameHost.tick(level, 3);
		assertSame(BlockRegistry.ANGEL.get(), level.m_8055_(pos).m_60734_());
	}

	@Test
	void playerLinkedChestOffersItsOwnersInventoryWhileTheOwnerIsNear() {
		ServerPlayer owner = player();
		BlockPos pos = place(owner, BlockRegistry.CHEST.get());
		ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(pos);
		// Placing binds the placer's UUID, and the stored name must be "Player".
		assertEquals(owner.m_20148_(), chest.getUUID());
		assertEquals("Player", chest.getUserName());

		// The handler mirrors the owner's inventory: slot 0 shows the 7 items set there, and an
		// insert of 3 lands in the owner's own slots.
		owner.m_150109_().m_6836_(0, new ItemStack(Items.f_42402_, 7));
		IItemHandler handler = chest.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElse(null);
		assertNotNull(handler);
		assertEquals(7, handler.getStackInSlot(0).m_41613_());
		assertTrue(ItemHandlerHelper.insertItem(handler, new ItemStack(Items.f_42587_, 3), false).m_41619_());
		assertTrue(owner.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == Items.f_42587_ && s.m_41613_() == 3));
		// Asking for 64 returns only the 7 present and empties the owner's slot 0.
		assertEquals(7, handler.extractItem(0, 64, false).m_41613_());
		assertTrue(owner.m_150109_().m_8020_(0).m_41619_());

		// Keeps the capability obtained while the owner is near. After the owner moves 20 blocks
		// east and a tick passes, both that held capability and a fresh request must be empty.
		LazyOptional<IItemHandler> handed = chest.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP);
		owner.m_6034_(pos.m_123341_() + 20, pos.m_123342_(), pos.m_123343_());
		GameHost.tick(level, 1);
		assertFalse(handed.isPresent(), "the owner walked away");
		assertFalse(chest.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).isPresent());
		// Back 2 blocks away, a fresh request succeeds with no tick needed.
		owner.m_6034_(pos.m_123341_() + 2, pos.m_123342_(), pos.m_123343_());
		handed = chest.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP);
		assertTrue(handed.isPresent());
		// Removing the owner and ticking must invalidate the held capability as well.
		owner.m_146870_();
		GameHost.tick(level, 1);
		assertFalse(handed.isPresent(), "the owner left");
		assertFalse(chest.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).isPresent());
	}

	@Test
	void chestKeepsItsFirstOwnerThroughSaveAndLoad() {
		ServerPlayer owner = player();
		BlockPos pos = place(owner, BlockRegistry.CHEST.get());
		ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(pos);
		// A second call with a newly added player must not replace the first owner's UUID.
		BlockRegistry.CHEST.get().m_6402_(level, pos, level.m_8055_(pos), player(), ItemStack.f_41583_);
		assertEquals(owner.m_20148_(), chest.getUUID());

		ChestBlockEntity copy = new ChestBlockEntity(pos, level.m_8055_(pos));
		// A save and load round trip into a new entity keeps the UUID.
		copy.m_142466_(chest.m_187482_());
		assertEquals(owner.m_20148_(), copy.getUUID());
		// Loading an empty tag sets both UUID and name to null instead of keeping the previous
		// owner.
		copy.m_142466_(new net.minecraft.nbt.CompoundTag());
		assertNull(copy.getUUID());
		assertNull(copy.getUserName());
	}

	@Test
	void metalDoorOpensAndClosesWithItsSoundsAndClosesWhenItsRedstoneSignalEnds() {
		ServerPlayer player = player();
		BlockPos pos = place(player, BlockRegistry.METALDOOR.get());
		MetalDoorBlock door = (MetalDoorBlock) BlockRegistry.METALDOOR.get();
		// Placed by a player facing north, the door faces SOUTH, and while closed m_83281_ is
		// false for its collision shape.
		assertEquals(Direction.SOUTH, level.m_8055_(pos).m_61143_(MetalDoorBlock.FACING));
		assertFalse(door.getCollisionShape(level.m_8055_(pos), level, pos, CollisionContext.m_82749_()).m_83281_());

		// Clears earlier sounds so only this click's sounds are compared.
		level.playedSounds.clear();
		use(player, ItemStack.f_41583_, pos, Direction.SOUTH);
		BlockState open = level.m_8055_(pos);
		// Opening sets LIT and plays only the open sound. m_83281_ then turns true for the
		// collision shape but stays false for the other shape.
		assertTrue(open.m_61143_(MetalDoorBlock.LIT));
		assertEquals(List.of(SoundRegistry.HANGARDOOROPEN.get()), level.playedSounds);
		assertTrue(door.getCollisionShape(open, level, pos, CollisionContext.m_82749_()).m_83281_());
		assertFalse(door.getShape(open, level, pos, CollisionContext.m_82749_()).m_83281_());
		MetalDoorBlockEntity entity = (MetalDoorBlockEntity) level.m_7702_(pos);
		// Opening fully takes four ticks: not done after 3, done after the 4th.
		GameHost.tick(level, 3);
		assertFalse(entity.isDoorWideOpen());
		GameHost.tick(level, 1);
		assertTrue(entity.isDoorWideOpen());

		// A click on the top face does not toggle the door; only the south-face click after it
		// closes it.
		use(player, ItemStack.f_41583_, pos, Direction.UP);
		assertTrue(level.m_8055_(pos).m_61143_(MetalDoorBlock.LIT));
		use(player, ItemStack.f_41583_, pos, Direction.SOUTH);
		assertFalse(level.m_8055_(pos).m_61143_(MetalDoorBlock.LIT));
		assertEquals(SoundRegistry.HANGARDOORCLOSE.get(), level.playedSounds.get(level.playedSounds.size() - 1));

		// Reopens the door, then clears the sounds so only what the redstone changes cause is
		// recorded.
		use(player, ItemStack.f_41583_, pos, Direction.SOUTH);
		level.playedSounds.clear();
		BlockPos east = pos.m_142300_(Direction.EAST);
		// Setting this block next to the door leaves it open and silent.
		level.m_46597_(east, Blocks.f_50069_.m_49966_());
		assertTrue(level.m_8055_(pos).m_61143_(MetalDoorBlock.LIT));
		assertTrue(level.playedSounds.isEmpty());
		// Swapping in the other block and back must close the door, which the test name calls the
		// end of its redstone signal. Exactly one close sound must play.
		level.m_46597_(east, Blocks.f_50330_.m_49966_());
		level.m_46597_(east, Blocks.f_50069_.m_49966_());
		assertFalse(level.m_8055_(pos).m_61143_(MetalDoorBlock.LIT));
		assertEquals(List.of(SoundRegistry.HANGARDOORCLOSE.get()), level.playedSounds);
	}
}
