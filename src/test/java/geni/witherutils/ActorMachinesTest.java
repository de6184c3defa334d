/*
 * Exercises the mod's actor machines in a running level: most tests place a machine as a player
 * would, change its settings through the real screen widgets, buttons or item and energy
 * capabilities, advance the level with GameHost.tick, and then check blocks, signals, item
 * entities and stored energy. The level, ground, host, lay, player and place come from Lane, and
 * boot moves every test to a new x before laying its ground. Screens are taken from Minecraft's
 * open screen after a use, and widgets() and button() find their controls. Menu fields reach the
 * screen only after a tick.
 */
package geni.witherutils;

import static geni.witherutils.PlayerActions.use;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.gui.GuiSliderInteger;
import geni.witherutils.client.gui.screen.OnlineScreen;
import geni.witherutils.client.gui.widget.TextBoxAutosave;
import geni.witherutils.client.gui.button.ButtonMachine;
import geni.witherutils.common.block.actor.activator.ActivatorContainer;
import geni.witherutils.common.block.actor.clicker.ClickerBlockEntity;
import geni.witherutils.common.block.actor.clicker.ClickerScreen;
import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.common.block.actor.miner.MinerBlockEntity;
import geni.witherutils.common.block.actor.miner.MinerScreen;
import geni.witherutils.common.block.actor.online.OnlineBlockEntity;
import geni.witherutils.common.block.actor.placer.PlacerBlockEntity;
import geni.witherutils.common.block.actor.placer.PlacerContainer;
import geni.witherutils.common.block.actor.placer.PlacerScreen;
import geni.witherutils.common.block.actor.scanner.ScannerScreen;
import geni.witherutils.common.util.UtilFakePlayer;
import geni.witherutils.common.block.actor.activator.ActivatorBlock;
import geni.witherutils.common.block.actor.activator.ActivatorBlockEntity;
import geni.witherutils.common.block.actor.activator.ActivatorScreen;
import geni.witherutils.registry.BlockRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import standin.GameHost;

class ActorMachinesTest extends Lane {
	/**
	 * Static, so it grows across all tests of this class: each boot adds 20 before use, so the
	 * first test lays at x 3020 and the next at 3040.
	 */
	private static int nextX = 3000;

	@BeforeEach
	void boot() {
		// A fresh x per test keeps the blocks, machines and dropped items of earlier tests away
		// from the current ground; 20 is wider than any offset passed to lay.
		lay(new BlockPos(nextX += 20, 64, 1000), Blocks.f_50069_, -4, 4, -4, 6);
	}

	/** A player standing south of the ground block, looking north. */
	private ServerPlayer player() {
		return player(0.5, 3.5, 180);
	}

	/** Places the machine's block item on top of the ground block. */
	private BlockPos place(ServerPlayer player, Block block) {
		return place(player, block, ground, Direction.UP);
	}

	/**
	 * Collects the open screen's children of the given type in the screen's own order; tests rely
	 * on that order, reading speed as slider 0 and power as slider 1 on the activator screen.
	 */
	private static <T> List<T> widgets(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (GuiEventListener child : Minecraft.m_91087_().f_91080_.m_6702_())
			if (type.isInstance(child)) found.add(type.cast(child));
		return found;
	}

	@Test
	void activatorPulsesThePowerSetOnItsScreenIntoTheBlockItFaces() {
		ServerPlayer player = player();
		BlockPos pos = place(player, BlockRegistry.ACTORACTIVATOR.get());
		// Placed on top of the ground by a player facing north, the activator faces SOUTH, back
		// toward the player, and front is the block in that direction.
		assertEquals(Direction.SOUTH, level.m_8055_(pos).m_61143_(ActivatorBlock.FACING));
		BlockPos front = pos.m_142300_(Direction.SOUTH);
		level.m_46597_(front, Blocks.f_50069_.m_49966_());

		use(player, ItemStack.f_41583_, pos, Direction.SOUTH);
		ActivatorScreen screen = assertInstanceOf(ActivatorScreen.class, Minecraft.m_91087_().f_91080_);
		List<GuiSliderInteger> sliders = widgets(GuiSliderInteger.class);
		GuiSliderInteger speed = sliders.get(0), power = sliders.get(1);
		// Clicks 4 pixels inside the right end of the speed slider, its top value, which the block
		// entity stores as 25.
		speed.m_6375_(speed.f_93620_ + speed.m_5711_() - 4, speed.f_93621_ + 5, 0);
		// Clicks the power slider at 10/15 of a track taken to begin 4 pixels in and span width −
		// 8: for a 128-wide slider that is x + 4 + 120 × 10 / 15 = x + 84, and the block entity
		// reads power 10.
		power.m_6375_(power.f_93620_ + 4 + (power.m_5711_() - 8) * 10 / 15.0, power.f_93621_ + 5, 0);
		ActivatorBlockEntity activator = (ActivatorBlockEntity) level.m_7702_(pos);
		assertEquals(25, activator.getSpeed());
		assertEquals(10, activator.getPower());

		List<Integer> signals = new ArrayList<>();
		// Reads the signal toward NORTH once per tick for 8 ticks; the expected list has 10 on the
		// first and fifth reading and 0 otherwise, one pulse every four ticks at speed 25.
		for (int i = 0; i < 8; i++) {
			GameHost.tick(level, 1);
			signals.add(level.m_46681_(pos, Direction.NORTH));
		}
		assertEquals(List.of(10, 0, 0, 0, 10, 0, 0, 0), signals);
		// The reading with Direction.SOUTH stays 0, so the pulse shows in one direction only.
		assertEquals(0, level.m_46681_(pos, Direction.SOUTH));
		// The screen's menu holds its own block entity copy, not the level's, and that copy
		// already shows speed 25 from the synced data.
		assertEquals(25, screen.m_6262_().blockentity.getSpeed());
		assertNotSame(activator, screen.m_6262_().blockentity);

		level.m_46597_(front, Blocks.f_50016_.m_49966_());
		GameHost.tick(level, 8);
		assertFalse(level.m_8055_(pos).m_61143_(ActivatorBlock.LIT));
	}

	@Test
	void machineFieldsReachTheOpenScreenThroughTheMenusDataSlots() {
		ServerPlayer player = player();
		BlockPos pos = place(player, BlockRegistry.ACTORACTIVATOR.get());
		level.m_46597_(pos.m_142300_(Direction.SOUTH), Blocks.f_50069_.m_49966_());
		ActivatorScreen screen = openScreen(player, pos, ActivatorScreen.class);
		GameHost.tick(level, 2);
		GuiSliderInteger power = widgets(GuiSliderInteger.class).get(1);
		// A click near the right end sets power 15 on the level's block entity at once.
		power.m_6375_(power.f_93620_ + power.m_5711_() - 4, power.f_93621_ + 5, 0);
		assertEquals(15, ((ActivatorBlockEntity) level.m_7702_(pos)).getPower());
		// The menu copy still reads 0 until a tick sends the data slots; after one tick it shows
		// 15, and the signal toward NORTH is 15 too.
		assertEquals(0, screen.m_6262_().blockentity.getPower());
		GameHost.tick(level, 1);
		assertEquals(15, screen.m_6262_().blockentity.getPower());
		assertEquals(15, level.m_46681_(pos, Direction.NORTH));
	}

	/** Opens the machine's screen as the player right-clicking it, and returns the screen. */
	private static <S> S openScreen(ServerPlayer player, BlockPos pos, Class<S> screenType) {
		use(player, ItemStack.f_41583_, pos, Direction.UP);
		// assertInstanceOf both checks and casts, so a use that opens no screen or a different one
		// fails the test here.
		return assertInstanceOf(screenType, Minecraft.m_91087_().f_91080_);
	}

	private static ButtonMachine button(String label) {
		// Takes the first button whose message text equals label exactly; with no such button,
		// orElseThrow throws NoSuchElementException and the test fails.
		return widgets(ButtonMachine.class).stream().filter(b -> b.m_6035_().getString().equals(label)).findFirst().orElseThrow();
	}

	private static void press(ButtonMachine button) {
		// Clicks one pixel inside the top-left corner, and the assert fails if the button does not
		// accept the click.
		assertTrue(button.m_6375_(button.f_93620_ + 1, button.f_93621_ + 1, 0));
	}

	@Test
	void clickerLeftClicksTheBlockInFrontAtTheSpeedSetOnItsScreen() {
		ServerPlayer player = player();
		BlockPos pos = place(player, BlockRegistry.ACTORCLICKER.get());
		BlockPos front = pos.m_142300_(Direction.SOUTH);
		level.m_46597_(front, BlockRegistry.WITHERSOULFIRE.get().m_49966_());

		openScreen(player, pos, ClickerScreen.class);
		// After "Button" the clicker reports button 0, and 18 presses of ">" leave speed at 19,
		// which fits a start of 1 raised by one per press.
		press(button("Button"));
		for (int i = 0; i < 18; i++)
			press(button(">"));
		ClickerBlockEntity clicker = (ClickerBlockEntity) level.m_7702_(pos);
		assertEquals(0, clicker.getButton());
		assertEquals(19, clicker.getSpeed());

		// The first click comes on the next tick; with the block put back, it is still there 5
		// ticks later and gone on the 6th, so at speed 19 the clicker acts every 6 ticks.
		GameHost.tick(level, 1);
		assertTrue(level.m_8055_(front).m_60795_());
		level.m_46597_(front, BlockRegistry.WITHERSOULFIRE.get().m_49966_());
		GameHost.tick(level, 5);
		assertFalse(level.m_8055_(front).m_60795_());
		GameHost.tick(level, 1);
		assertTrue(level.m_8055_(front).m_60795_());
		assertTrue(level.getEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.m_32055_().m_41720_() == BlockRegistry.WITHERSOULFIRE.get().m_5456_()));
	}

	@Test
	void clickerWithRedstoneRequiredWaitsForASignal() {
		ServerPlayer player = player();
		BlockPos pos = place(player, BlockRegistry.ACTORCLICKER.get());
		BlockPos front = pos.m_142300_(Direction.SOUTH);
		level.m_46597_(front, BlockRegistry.WITHERSOULFIRE.get().m_49966_());
		ClickerScreen screen = openScreen(player, pos, ClickerScreen.class);
		press(button("Button"));
		// The point (151, 23) from the screen's top-left corner toggles the redstone requirement;
		// the miner screen uses the same point.
		screen.m_6375_(screen.getGuiLeft() + 151, screen.getGuiTop() + 23, 0);
		assertTrue(((ClickerBlockEntity) level.m_7702_(pos)).requiresRedstone());

		GameHost.tick(level, 100);
		assertFalse(level.m_8055_(front).m_60795_());

		BlockPos source = pos.m_142300_(Direction.WEST);
		// An activator west of the clicker and facing EAST supplies the signal; its power is set
		// on the block entity directly, skipping its screen, and its speed is left unchanged.
		level.m_46597_(source, BlockRegistry.ACTORACTIVATOR.get().m_49966_().m_61124_(ActivatorBlock.FACING, Direction.EAST));
		((ActivatorBlockEntity) level.m_7702_(source)).setPower(15);
		GameHost.tick(level, 83);
		assertTrue(level.m_8055_(front).m_60795_());
	}

	@Test
	void clickerRightClickUsesTheBlockInFrontOnlyWhileStanding() {
		ServerPlayer player = player();
		BlockPos pos = place(player, BlockRegistry.ACTORCLICKER.get());
		BlockPos front = pos.m_142300_(Direction.SOUTH);
		level.m_46597_(front, BlockRegistry.ACTORACTIVATOR.get().m_49966_());
		// Gets the fake player for this level and the player's m_36316_; the asserts below assume
		// the clicker acts through this same instance.
		FakePlayer fake = UtilFakePlayer.getPlayer(level, player.m_36316_());

		// Before any setting changes, 82 ticks are enough for the clicker to leave the activator's
		// menu in the fake player's f_36096_.
		GameHost.tick(level, 82);
		assertInstanceOf(ActivatorContainer.class, fake.f_36096_);

		// m_6915_ is called on the fake player first, so the null check at the end reflects only
		// the phase after "Sneak", whose press leaves getCrouch() at 0.
		fake.m_6915_();
		openScreen(player, pos, ClickerScreen.class);
		press(button("Sneak"));
		assertEquals(0, ((ClickerBlockEntity) level.m_7702_(pos)).getCrouch());
		GameHost.tick(level, 82);
		assertNull(fake.f_36096_);
	}

	/** A block that remembers the tool of the player who broke it. */
	private static class ToolProbeBlock extends Block {
		ItemStack tool = ItemStack.f_41583_;

		ToolProbeBlock() {
			super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.5f, 6.0f));
		}

		@Override
		public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
			this.tool = tool;
		}
	}

	private static ItemStack enchantedBook(net.minecraft.world.item.enchantment.Enchantment enchantment) {
		// A fresh Items.f_42690_ stack with exactly one enchantment at level 1, so the map the
		// probe sees can be compared for equality.
		ItemStack book = new ItemStack(Items.f_42690_);
		EnchantmentHelper.m_44865_(Map.of(enchantment, 1), book);
		return book;
	}

	/** A miner facing the player (south), with a pickaxe and a full buffer put in through its side. */
	private BlockPos minerWithPickaxe(ServerPlayer player, ItemStack pickaxe) {
		BlockPos pos = place(player, BlockRegistry.ACTORMINER.get());
		assertEquals(Direction.SOUTH, level.m_8055_(pos).m_61143_(BlockStateProperties.f_61372_));
		BlockEntity miner = level.m_7702_(pos);
		// Slot 0 holds the tool; insertItem returns what it could not take, and the assert
		// requires that nothing comes back.
		IItemHandler items = miner.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElseThrow(IllegalStateException::new);
		assertTrue(items.insertItem(0, pickaxe, false).m_41619_());
		IEnergyStorage energy = miner.getCapability(CapabilityEnergy.ENERGY, Direction.UP).orElseThrow(IllegalStateException::new);
		// The first receive of 6400 takes only 1600, showing a per-call limit; the loop then adds
		// 1600 at a time, three more calls, until nothing more fits at 6400.
		assertEquals(1600, energy.receiveEnergy(6400, false));
		while (energy.receiveEnergy(1600, false) > 0);
		assertEquals(6400, energy.getEnergyStored());
		return pos;
	}

	@Test
	void minerDigsTheBlockInFrontIntoItsOutputsOnceTheWheelIsUpToSpeed() {
		ServerPlayer player = player();
		BlockPos pos = minerWithPickaxe(player, ItemStack.f_41583_);
		// The menu lists the miner's 8 slots first, then player slots 9 to 35, then the hotbar 0
		// to 8, so player slot 9 sits at menu index 8, which the quick move below ships into the
		// miner.
		player.m_150109_().m_6836_(9, new ItemStack(Items.f_42390_));
		openScreen(player, pos, MinerScreen.class);
		player.f_36096_.m_150399_(8, 0, ClickType.QUICK_MOVE, player);
		BlockPos front = pos.m_142300_(Direction.SOUTH);
		level.m_46597_(front, BlockRegistry.METALFLOOR.get().m_49966_());

		// 139 ticks leave the block and the 140th breaks it, the time the wheel takes to get up to
		// speed from rest.
		GameHost.tick(level, 139);
		assertFalse(level.m_8055_(front).m_60795_());
		GameHost.tick(level, 1);
		assertTrue(level.m_8055_(front).m_60795_());
		MinerBlockEntity miner = (MinerBlockEntity) level.m_7702_(pos);
		IItemHandler items = miner.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElseThrow(IllegalStateException::new);
		// The block lands in slot 2, the first output, and the tool in slot 0 reports 1 from
		// m_41773_, one use for one block.
		assertEquals(BlockRegistry.METALFLOOR.get().m_5456_(), items.getStackInSlot(2).m_41720_());
		assertEquals(1, items.getStackInSlot(0).m_41773_());
		// Quick-moving output slot 2 fills player slot 8, the last hotbar slot; energy has dropped
		// below 6400, and no item entity of the block exists in the level.
		player.f_36096_.m_150399_(2, 0, ClickType.QUICK_MOVE, player);
		assertEquals(BlockRegistry.METALFLOOR.get().m_5456_(), player.m_150109_().m_8020_(8).m_41720_());
		assertTrue(miner.getCapability(CapabilityEnergy.ENERGY).orElseThrow(IllegalStateException::new).getEnergyStored() < 6400);
		assertTrue(level.getEntities().stream().noneMatch(e -> e instanceof ItemEntity item && item.m_32055_().m_41720_() == BlockRegistry.METALFLOOR.get().m_5456_()));

		// A block built with m_60999_ is left alone: 42 ticks later it is still there, and the
		// tool's m_41773_ is still 1.
		Block needsOtherTool = new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(1.0F));
		level.m_46597_(front, needsOtherTool.m_49966_());
		GameHost.tick(level, 42);
		assertSame(needsOtherTool, level.m_8055_(front).m_60734_(), "a block whose right tool is not a pickaxe is not harvested");
		assertEquals(1, items.getStackInSlot(0).m_41773_());
	}

	@Test
	void minerInRangeModeSetOnItsScreenDigsFiveBlocksAndLeavesBedrock() {
		ServerPlayer player = player();
		BlockPos pos = minerWithPickaxe(player, new ItemStack(Items.f_42390_));
		for (int i = 1; i <= 5; i++)
			level.m_46597_(pos.m_5484_(Direction.SOUTH, i), BlockRegistry.METALFLOOR.get().m_49966_());
		MinerScreen screen = openScreen(player, pos, MinerScreen.class);
		// The point (26, 43) switches range mode, read back as getRange() 1; the placer screen
		// uses the same point.
		screen.m_6375_(screen.getGuiLeft() + 26, screen.getGuiTop() + 43, 0);
		assertEquals(1, ((MinerBlockEntity) level.m_7702_(pos)).getRange());

		// In range mode the same 140 ticks clear all five positions south of the miner.
		GameHost.tick(level, 140);
		for (int i = 1; i <= 5; i++)
			assertTrue(level.m_8055_(pos.m_5484_(Direction.SOUTH, i)).m_60795_());

		BlockPos bedrockMiner = pos.m_142082_(2, 0, 0);
		// A second miner two blocks east is set straight into the level with its facing, then
		// given a tool and full energy through its capabilities.
		level.m_46597_(bedrockMiner, BlockRegistry.ACTORMINER.get().m_49966_().m_61124_(BlockStateProperties.f_61372_, Direction.SOUTH));
		BlockEntity other = level.m_7702_(bedrockMiner);
		other.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElseThrow(IllegalStateException::new).insertItem(0, new ItemStack(Items.f_42390_), false);
		IEnergyStorage otherEnergy = other.getCapability(CapabilityEnergy.ENERGY, Direction.UP).orElseThrow(IllegalStateException::new);
		while (otherEnergy.receiveEnergy(1600, false) > 0);
		level.m_46597_(bedrockMiner.m_142300_(Direction.SOUTH), Blocks.f_50752_.m_49966_());
		// After 200 ticks the f_50752_ block in front remains and the second miner is not LIT, so
		// it does not keep working on that block.
		GameHost.tick(level, 200);
		assertSame(Blocks.f_50752_, level.m_8055_(bedrockMiner.m_142300_(Direction.SOUTH)).m_60734_());
		assertFalse(level.m_8055_(bedrockMiner).m_61143_(WitherBlock.LIT));

		// Refills the row with f_50752_ at distance 3; the first miner now needs only 21 ticks,
		// against the 140 it took at first, to clear distance 2, and it leaves distance 3
		// standing.
		for (int i = 1; i <= 5; i++)
			level.m_46597_(pos.m_5484_(Direction.SOUTH, i), (i == 3 ? Blocks.f_50752_ : BlockRegistry.METALFLOOR.get()).m_49966_());
		GameHost.tick(level, 21);
		assertTrue(level.m_8055_(pos.m_5484_(Direction.SOUTH, 2)).m_60795_());
		assertSame(Blocks.f_50752_, level.m_8055_(pos.m_5484_(Direction.SOUTH, 3)).m_60734_(), "bedrock further out is not mined");
	}

	@Test
	void minerWithFullOutputsDropsWhatItDigsIntoTheWorld() {
		ServerPlayer player = player();
		BlockPos pos = minerWithPickaxe(player, new ItemStack(Items.f_42390_));
		IItemHandler items = level.m_7702_(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElseThrow(IllegalStateException::new);
		assertTrue(items.insertItem(1, enchantedBook(Enchantments.f_44984_), false).m_41619_());
		// Six stacks of 64 in player slots 9 to 14 sit at menu indices 8 to 13, and quick-moving
		// them fills the six output slots 2 to 7, as asserted next.
		for (int i = 0; i < 6; i++)
			player.m_150109_().m_6836_(9 + i, new ItemStack(Items.f_42398_, 64));
		openScreen(player, pos, MinerScreen.class);
		for (int i = 0; i < 6; i++)
			player.f_36096_.m_150399_(8 + i, 0, ClickType.QUICK_MOVE, player);
		for (int i = 2; i < 8; i++)
			assertEquals(64, items.getStackInSlot(i).m_41613_());
		BlockPos front = pos.m_142300_(Direction.SOUTH);
		level.m_46597_(front, BlockRegistry.METALFLOOR.get().m_49966_());

		// With every output full, the block still leaves the front, and an item entity of it
		// appears at that same position instead.
		GameHost.tick(level, 140);
		assertTrue(level.m_8055_(front).m_60795_());
		assertTrue(level.getEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.m_20183_().equals(front)
				&& item.m_32055_().m_41720_() == BlockRegistry.METALFLOOR.get().m_5456_()));
	}

	@Test
	void minerWithRedstoneRequiredDigsWhilePowered() {
		ServerPlayer player = player();
		BlockPos pos = minerWithPickaxe(player, new ItemStack(Items.f_42390_));
		BlockPos front = pos.m_142300_(Direction.SOUTH);
		level.m_46597_(front, BlockRegistry.METALFLOOR.get().m_49966_());
		MinerScreen screen = openScreen(player, pos, MinerScreen.class);
		screen.m_6375_(screen.getGuiLeft() + 151, screen.getGuiTop() + 23, 0);
		assertTrue(((MinerBlockEntity) level.m_7702_(pos)).requiresRedstone());

		BlockPos source = pos.m_142300_(Direction.WEST);
		level.m_46597_(source, BlockRegistry.ACTORACTIVATOR.get().m_49966_().m_61124_(ActivatorBlock.FACING, Direction.EAST));
		((ActivatorBlockEntity) level.m_7702_(source)).setPower(15);
		// The powered miner is given 160 ticks, 20 more than the 140 its wheel needs from rest.
		GameHost.tick(level, 160);
		assertTrue(level.m_8055_(front).m_60795_());
	}

	@Test
	void minerDigsWithTheEnchantmentsOfTheBookInItsSecondSlot() {
		ServerPlayer player = player();
		BlockPos pos = minerWithPickaxe(player, new ItemStack(Items.f_42390_));
		IItemHandler items = level.m_7702_(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElseThrow(IllegalStateException::new);
		ItemStack sharpness = enchantedBook(Enchantments.f_44977_);
		// Slot 1 refuses the f_44977_ book, handing back the very same stack, but takes the
		// f_44984_ book whole.
		assertSame(sharpness, items.insertItem(1, sharpness, false));
		assertTrue(items.insertItem(1, enchantedBook(Enchantments.f_44984_), false).m_41619_());

		ToolProbeBlock probe = new ToolProbeBlock();
		level.m_46597_(pos.m_142300_(Direction.SOUTH), probe.m_49966_());
		GameHost.tick(level, 140);
		// The tool the probe received carries exactly the accepted book's enchantment at level 1,
		// so the miner mines with the enchantments of the book in slot 1.
		assertEquals(Map.of(Enchantments.f_44984_, 1), EnchantmentHelper.m_44831_(probe.tool));
	}

	/** A placer facing the player (south) with a full buffer and the stack in its first slot. */
	private BlockPos placerWith(ServerPlayer player, ItemStack stack, int energy) {
		BlockPos pos = place(player, BlockRegistry.ACTORPLACER.get());
		BlockEntity placer = level.m_7702_(pos);
		placer.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElseThrow(IllegalStateException::new).insertItem(0, stack, false);
		IEnergyStorage storage = placer.getCapability(CapabilityEnergy.ENERGY, Direction.UP).orElseThrow(IllegalStateException::new);
		// Adds energy in steps of at most 1600 until the target is reached: 6400 takes four calls,
		// 3200 two, and 0 none, leaving the buffer empty.
		while (storage.getEnergyStored() < energy)
			storage.receiveEnergy(Math.min(1600, energy - storage.getEnergyStored()), false);
		return pos;
	}

	private int energyOf(BlockPos pos) {
		return level.m_7702_(pos).getCapability(CapabilityEnergy.ENERGY).orElseThrow(IllegalStateException::new).getEnergyStored();
	}

	@Test
	void placerPlacesItsBlockInFrontForOneItemAnd200FE() {
		ServerPlayer player = player();
		Item floor = BlockRegistry.METALFLOOR.get().m_5456_();
		BlockPos pos = placerWith(player, new ItemStack(floor, 3), 6400);
		BlockPos front = pos.m_142300_(Direction.SOUTH);
		// One tick places a block, spending one item (3 → 2) and 200 FE (6400 → 6200).
		GameHost.tick(level, 1);
		assertSame(BlockRegistry.METALFLOOR.get(), level.m_8055_(front).m_60734_());
		assertEquals(2, ((PlacerBlockEntity) level.m_7702_(pos)).getStackFromSlot().m_41613_());
		assertEquals(6200, energyOf(pos));

		// With the front cleared, 20 ticks pass with nothing placed, and the 21st places again, 21
		// ticks after the first placement.
		level.m_46597_(front, Blocks.f_50016_.m_49966_());
		GameHost.tick(level, 20);
		assertTrue(level.m_8055_(front).m_60795_());
		GameHost.tick(level, 1);
		assertSame(BlockRegistry.METALFLOOR.get(), level.m_8055_(front).m_60734_());
	}

	@Test
	void placerWithoutEnoughEnergyPlacesNothing() {
		BlockPos pos = new BlockPos(ground.m_123341_(), ground.m_123342_() + 1, ground.m_123343_());
		level.m_46597_(pos, BlockRegistry.ACTORPLACER.get().m_49966_().m_61124_(BlockStateProperties.f_61372_, Direction.SOUTH));
		BlockEntity placer = level.m_7702_(pos);
		placer.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElseThrow(IllegalStateException::new).insertItem(0, new ItemStack(BlockRegistry.METALFLOOR.get().m_5456_(), 3), false);
		// 199 FE is one short of the 200 a placement costs, so 30 ticks later the front is empty
		// and the placer is not LIT.
		placer.getCapability(CapabilityEnergy.ENERGY, Direction.UP).orElseThrow(IllegalStateException::new).receiveEnergy(199, false);
		GameHost.tick(level, 30);
		assertTrue(level.m_8055_(pos.m_142300_(Direction.SOUTH)).m_60795_());
		assertFalse(level.m_8055_(pos).m_61143_(WitherBlock.LIT));
	}

	@Test
	void placerInRangeModeSetOnItsScreenPlacesFiveBlocks() {
		ServerPlayer player = player();
		BlockPos pos = placerWith(player, new ItemStack(BlockRegistry.METALFLOOR.get().m_5456_(), 10), 6400);
		PlacerScreen screen = openScreen(player, pos, PlacerScreen.class);
		screen.m_6375_(screen.getGuiLeft() + 26, screen.getGuiTop() + 43, 0);
		// One tick fills all five positions south, spending 5 items (10 → 5) and 5 × 200 = 1000 FE
		// (6400 → 5400).
		GameHost.tick(level, 1);
		for (int i = 1; i <= 5; i++)
			assertSame(BlockRegistry.METALFLOOR.get(), level.m_8055_(pos.m_5484_(Direction.SOUTH, i)).m_60734_());
		assertEquals(5, ((PlacerBlockEntity) level.m_7702_(pos)).getStackFromSlot().m_41613_());
		assertEquals(5400, energyOf(pos));

		// Clears the row but puts f_50069_ at distance 3; 21 ticks later that block is untouched,
		// distance 4 beyond it is filled, and 4 items are spent (5 → 1), one each for positions 1,
		// 2, 4 and 5.
		for (int i = 1; i <= 5; i++)
			level.m_46597_(pos.m_5484_(Direction.SOUTH, i), (i == 3 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_());
		GameHost.tick(level, 21);
		assertSame(Blocks.f_50069_, level.m_8055_(pos.m_5484_(Direction.SOUTH, 3)).m_60734_());
		assertSame(BlockRegistry.METALFLOOR.get(), level.m_8055_(pos.m_5484_(Direction.SOUTH, 4)).m_60734_());
		assertEquals(1, ((PlacerBlockEntity) level.m_7702_(pos)).getStackFromSlot().m_41613_());
	}

	@Test
	void brokenMachineDropsWhatItHolds() {
		// With no energy the placer never places, so its 3 items stay put until the break.
		BlockPos pos = placerWith(player(), new ItemStack(BlockRegistry.METALFLOOR.get().m_5456_(), 3), 0);
		// Replacing the block removes the block entity and spills its 3 items as one item entity
		// at the machine's position.
		level.m_46597_(pos, Blocks.f_50016_.m_49966_());
		assertNull(level.m_7702_(pos));
		assertTrue(level.getEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.m_20183_().equals(pos)
				&& item.m_32055_().m_41720_() == BlockRegistry.METALFLOOR.get().m_5456_() && item.m_32055_().m_41613_() == 3));
	}

	/** A crate: a block entity holding items, offered on every side. */
	private static class Crate extends BlockEntity {
		final ItemStackHandler items = new ItemStackHandler(2);

		Crate(BlockPos pos) {
			super(null, pos, Blocks.f_50069_.m_49966_());
		}

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Each query wraps the same handler, so every side sees one inventory, and all other
			// capabilities come back empty.
			return cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? LazyOptional.of(() -> items).cast() : LazyOptional.empty();
		}
	}

	@Test
	void placerPullsItemsFromAnInventoryOnItsSideButPlacesOnlyBlocks() {
		ServerPlayer player = player();
		BlockPos pos = placerWith(player, ItemStack.f_41583_, 6400);
		BlockPos side = pos.m_142300_(Direction.WEST);
		level.m_46597_(side, Blocks.f_50069_.m_49966_());
		Crate crate = new Crate(side);
		level.m_151523_(crate);
		crate.items.setStackInSlot(0, new ItemStack(Items.f_42398_, 10));

		// In 8 ticks the placer draws 4 items from the crate to its west (10 → 6), yet it places
		// nothing and uses no energy, since these items are not blocks.
		GameHost.tick(level, 8);
		PlacerBlockEntity placer = (PlacerBlockEntity) level.m_7702_(pos);
		assertEquals(6, crate.items.getStackInSlot(0).m_41613_());
		assertSame(Items.f_42398_, placer.getStackFromSlot().m_41720_());
		assertTrue(level.m_8055_(pos.m_142300_(Direction.SOUTH)).m_60795_());
		assertEquals(6400, energyOf(pos));
	}

	@Test
	void machineMenuMovesShiftClickedStacksAndSyncsEnergy() {
		ServerPlayer player = player();
		BlockPos pos = placerWith(player, ItemStack.f_41583_, 3200);
		level.m_46597_(pos.m_142300_(Direction.SOUTH), Blocks.f_50069_.m_49966_());
		player.m_150109_().m_6836_(1, new ItemStack(BlockRegistry.METALFLOOR.get().m_5456_(), 7));
		PlacerScreen screen = openScreen(player, pos, PlacerScreen.class);
		AbstractContainerMenu menu = player.f_36096_;
		assertInstanceOf(PlacerContainer.class, menu);
		// 2 machine slots plus 36 player slots; the 27 main-inventory slots come first, so index 2
		// + 28 is hotbar slot 1, where the 7 items were put.
		assertEquals(2 + 36, menu.f_38839_.size());

		menu.m_150399_(2 + 28, 0, ClickType.QUICK_MOVE, player);
		assertTrue(player.m_150109_().m_8020_(1).m_41619_());
		assertEquals(7, ((PlacerBlockEntity) level.m_7702_(pos)).getStackFromSlot().m_41613_());
		// Quick-moving machine slot 0 returns all 7 to player slot 8, the last hotbar slot, not to
		// slot 1 where they came from.
		menu.m_150399_(0, 0, ClickType.QUICK_MOVE, player);
		assertEquals(7, player.m_150109_().m_8020_(8).m_41613_());

		// The 1000 FE added to the 3200 already stored reach the screen as 4200 after one tick,
		// through the menu's own block entity copy.
		level.m_7702_(pos).getCapability(CapabilityEnergy.ENERGY, Direction.UP).orElseThrow(IllegalStateException::new).receiveEnergy(1000, false);
		GameHost.tick(level, 1);
		assertEquals(4200, screen.m_6262_().getEnergy());
		assertNotSame(level.m_7702_(pos), screen.m_6262_().blockentity);

		// Once the player is moved 20 blocks away, the open menu is gone one tick later.
		player.m_6034_(pos.m_123341_() + 20, pos.m_123342_(), pos.m_123343_());
		GameHost.tick(level, 1);
		assertNull(player.f_36096_);
	}

	@Test
	void pusherDrawsAMobOnItsPlaneTowardsItButNotAPlayer() {
		ServerPlayer player = player();
		BlockPos pos = place(player, BlockRegistry.ACTORPUSHER.get());
		LivingEntity mob = new LivingEntity(level);
		// The mob stands 3 blocks east of the block's centre (x + 3.5 against x + 0.5) at the same
		// height, and the other player stands 3 blocks west at x − 2.5.
		mob.m_6034_(pos.m_123341_() + 3.5, pos.m_123342_(), pos.m_123343_() + 0.5);
		level.m_7967_(mob);
		ServerPlayer other = host.addPlayer(level, pos.m_123341_() - 2.5, pos.m_123342_(), pos.m_123343_() + 0.5);

		boolean lit = false;
		for (int i = 0; i < 49 && !lit; i++) {
			GameHost.tick(level, 1);
			lit = level.m_8055_(pos).m_61143_(WitherBlock.LIT);
		}
		assertTrue(lit);
		// Once the pusher is lit, the x part of the mob's m_20184_ is negative, toward the pusher;
		// two ticks on, the mob has moved west, while the other player's x is exactly unchanged.
		assertTrue(mob.m_20184_().f_82479_ < 0);
		GameHost.tick(level, 2);
		assertTrue(mob.m_20185_() < pos.m_123341_() + 3.5);
		assertEquals(pos.m_123341_() - 2.5, other.m_20185_());
	}

	@Test
	void scannerLightsAndEmitsWhileEveryEnabledSensorFindsItsTarget() {
		ServerPlayer player = player();
		BlockPos pos = place(player, BlockRegistry.ACTORSCANNER.get());
		BlockPos front = pos.m_142300_(Direction.SOUTH);
		ScannerScreen screen = openScreen(player, pos, ScannerScreen.class);
		GameHost.tick(level, 1);
		assertEquals(0, level.m_46681_(pos, Direction.UP));

		// The block sensor alone gives 0 while the front is empty; a block there lights the
		// scanner and sets the upward signal to 15.
		press(button("BLOCK SCANNER"));
		GameHost.tick(level, 1);
		assertEquals(0, level.m_46681_(pos, Direction.UP));
		level.m_46597_(front, Blocks.f_50069_.m_49966_());
		GameHost.tick(level, 1);
		assertTrue(level.m_8055_(pos).m_61143_(WitherBlock.LIT));
		assertEquals(15, level.m_46681_(pos, Direction.UP));
		host.addPlayer(level, front.m_123341_() + 0.5, front.m_123342_() + 1, front.m_123343_() + 0.5);
		GameHost.tick(level, 1);
		List<String> drawn = Minecraft.m_91087_().f_91062_.drawn;
		// drawn is cleared right before m_6305_, so it holds only the text of this one render,
		// which must list both sensors at 1 once a player stands above the front block.
		drawn.clear();
		screen.m_6305_(new PoseStack(), 0, 0, 0);
		assertTrue(drawn.containsAll(List.of("Sensor Block: 1", "Sensor Player: 1")), drawn.toString());

		Crate crate = new Crate(front);
		level.m_151523_(crate);
		// Slot 1 of the scanner takes the item to look for; with the inventory sensor also on, LIT
		// is false until the crate holds that item, and then the signal toward NORTH is 15.
		level.m_7702_(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElseThrow(IllegalStateException::new).insertItem(1, new ItemStack(Items.f_42398_), false);
		press(button("INVENTORY SCANNER"));
		GameHost.tick(level, 1);
		assertFalse(level.m_8055_(pos).m_61143_(WitherBlock.LIT));
		crate.items.setStackInSlot(1, new ItemStack(Items.f_42398_, 3));
		GameHost.tick(level, 1);
		assertEquals(15, level.m_46681_(pos, Direction.NORTH));
	}

	private static void type(Screen screen, String text) {
		// Feeds the text one character at a time to m_5534_ with 0 as the second argument; only
		// the widget focused by the earlier click on the box receives it.
		for (char c : text.toCharArray())
			screen.m_5534_(c, 0);
	}

	@Test
	void onlineDetectorLightsForTheNameTypedOnItsScreenWhenThatNameIsOnline() {
		ServerPlayer player = player();
		BlockPos pos = place(player, BlockRegistry.ACTORONLINE.get());
		// Packs chunk x into the low 32 bits and chunk z into the high 32: block (3040, 1000)
		// gives chunk (190, 62), key 190 | 62 << 32. The placed detector must put that key into
		// the set from m_8902_, and breaking it takes the key out again.
		long chunk = ((long) (pos.m_123341_() >> 4) & 0xffffffffL) | (((long) (pos.m_123343_() >> 4) & 0xffffffffL) << 32);
		assertTrue(level.m_8902_().contains(chunk));

		OnlineScreen screen = openScreen(player, pos, OnlineScreen.class);
		TextBoxAutosave box = widgets(TextBoxAutosave.class).get(0);
		box.m_6375_(box.f_93620_ + 1, box.f_93621_ + 1, 0);
		type(screen, level.m_7654_().m_129791_());
		OnlineBlockEntity online = (OnlineBlockEntity) level.m_7702_(pos);
		assertEquals(level.m_7654_().m_129791_(), online.getUserName());
		// After 20 ticks the detector is LIT, emitting 15 toward SOUTH and 0 toward NORTH.
		GameHost.tick(level, 20);
		assertTrue(level.m_8055_(pos).m_61143_(WitherBlock.LIT));
		assertEquals(15, level.m_46681_(pos, Direction.SOUTH));
		assertEquals(0, level.m_46681_(pos, Direction.NORTH));

		// One extra character breaks the match, and LIT goes false within a tick.
		type(screen, "x");
		GameHost.tick(level, 1);
		assertFalse(level.m_8055_(pos).m_61143_(WitherBlock.LIT));

		// Setting the box through m_94144_ to the JVM's user.name also lights the detector after
		// 20 ticks, so that name counts as online in this level.
		box.m_94144_(System.getProperty("user.name"));
		GameHost.tick(level, 20);
		assertTrue(level.m_8055_(pos).m_61143_(WitherBlock.LIT));

		level.m_46597_(pos, Blocks.f_50016_.m_49966_());
		assertFalse(level.m_8902_().contains(chunk));
	}

	@Test
	void onlineDetectorSetToInvertLightsWhileTheNameIsNotOnline() {
		ServerPlayer player = player();
		BlockPos pos = place(player, BlockRegistry.ACTORONLINE.get());
		OnlineScreen screen = openScreen(player, pos, OnlineScreen.class);
		TextBoxAutosave box = widgets(TextBoxAutosave.class).get(0);
		box.m_6375_(box.f_93620_ + 1, box.f_93621_ + 1, 0);
		type(screen, "nobody here");
		((OnlineBlockEntity) level.m_7702_(pos)).setField(OnlineBlockEntity.Fields.INVERT.ordinal(), 1);
		// With a name that matches no one and INVERT set to 1 through its field ordinal, the
		// detector lights after 20 ticks.
		GameHost.tick(level, 20);
		assertTrue(level.m_8055_(pos).m_61143_(WitherBlock.LIT));
	}
}
