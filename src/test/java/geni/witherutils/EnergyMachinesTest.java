/*
 * Exercises the energy machines in a live level: each test places blocks, fills energy or item
 * slots through Forge capabilities, advances the world with GameHost.tick, then checks stored
 * energy, slot contents and block-state flags. Screen buttons are simulated by sending
 * PacketTileData through PacketRegistry, which names a field index and a block position. The setup
 * hook moves the layout origin along x before every test, and the small helpers wrap placement and
 * capability lookup on top of the shared Lane setup. Energy is always read through the DOWN side,
 * while the items helper inserts through the UP side.
 */
package geni.witherutils;

import static geni.witherutils.PlayerActions.use;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import geni.witherutils.common.block.furnace.alloy.AlloyFurnaceBlockEntity;
import geni.witherutils.common.block.furnace.alloy.AlloyFurnaceContainer;
import geni.witherutils.common.block.furnace.alloy.AlloyFurnaceRecipe;
import geni.witherutils.common.block.furnace.electro.ElectroFurnaceBlock;
import geni.witherutils.common.block.furnace.electro.ElectroFurnaceBlockEntity;
import geni.witherutils.common.item.crafting.WitherRecipeType;
import geni.witherutils.common.block.generator.water.WaterGeneratorBlock;
import geni.witherutils.common.block.generator.water.WaterGeneratorBlockEntity;
import net.minecraft.world.level.block.LiquidBlock;
import geni.witherutils.common.block.laser.LaserBlock;
import geni.witherutils.common.block.router.RouterBlock;
import geni.witherutils.common.block.router.RouterScreen;
import geni.witherutils.common.block.conduit.ConduitBlock;
import geni.witherutils.common.block.conduit.ConduitBlockEntity;
import geni.witherutils.common.block.conduit.EnumConnectType;
import geni.witherutils.config.ConfigHandler;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import geni.witherutils.common.block.laser.LaserBlockEntity;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import geni.witherutils.common.network.PacketTileData;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.FluidRegistry;
import geni.witherutils.registry.PacketRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraft.nbt.CompoundTag;
import geni.witherutils.common.block.capacitor.CapacitorContainer;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;
import standin.GameHost;

class EnergyMachinesTest extends Lane {
	/**
	 * Shared by every test in the class; boot adds 20 before using it, so the first test lays its
	 * ground at x = 6020, the next at 6040, and so on.
	 */
	private static int nextX = 6000;

	@BeforeEach
	void boot() {
		lay(new BlockPos(nextX += 20, 64, 10000), Blocks.f_50069_, -2, 2, -2, 4);
	}

	private ServerPlayer player() {
		return player(0.5, 3.5, 180);
	}

	private BlockPos place(ServerPlayer player, Block block) {
		// Places the block against the top face of the lane's ground block, so the machine sits
		// directly on it.
		return place(player, block, ground, Direction.UP);
	}

	private static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }

	/**
	 * orElse(null) gives null when no energy capability is exposed on that side, so a missing
	 * capability surfaces as a NullPointerException in the calling test rather than as a failed
	 * assertion.
	 */
	private static IEnergyStorage energy(BlockEntity be) { return be.getCapability(CapabilityEnergy.ENERGY, Direction.DOWN).orElse(null); }

	private static IItemHandler items(BlockEntity be) { return be.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP).orElse(null); }

	@Test
	void recipesLoadFromJsonThroughTheRegisteredSerializers() {
		// Checked first so that a serializer failure shows up with its error list instead of as a
		// wrong recipe count below.
		assertEquals(java.util.List.of(), host.recipeErrors);
		var alloys = level.m_7465_().m_44013_(WitherRecipeType.ALLOYFURNACE);
		// Exactly one alloy recipe is expected, so get(0) below is the dark witherglass recipe
		// whose ingredient 1 and result count the later alloy tests rely on.
		assertEquals(1, alloys.size());
		AlloyFurnaceRecipe<?> alloy = alloys.get(0);
		assertEquals(new ResourceLocation("witherutils", "alloyfurnace_witherglass_dark"), alloy.m_6423_());
		assertSame(item("minecraft:coal"), alloy.ingredientAt(1)[0].m_41720_());
		assertEquals(2, alloy.m_8043_().m_41613_());
		// The count of 3 for this second recipe type shows that its JSON recipes also load
		// alongside the alloy one.
		assertEquals(3, level.m_7465_().m_44013_(net.minecraft.world.item.crafting.RecipeType.f_44108_).size());
	}

	@Test
	void electroFurnaceSmeltsWithEnergyAndWaitsForRedstoneOnceToggled() {
		ServerPlayer player = player();
		BlockPos pos = place(player, BlockRegistry.ELECTROFURNACE.get());
		ElectroFurnaceBlockEntity furnace = (ElectroFurnaceBlockEntity) level.m_7702_(pos);
		// 20 × 5000 = 20000 energy, the starting figure used in the assertion after 200 ticks.
		for (int i = 0; i < 20; i++)
			energy(furnace).receiveEnergy(5000, false);
		items(furnace).insertItem(0, new ItemStack(BlockRegistry.WITHERSAND.get(), 2), false);

		// After 100 ticks the first sand is still cooking, so the block shows LIT and the timer is
		// above zero.
		GameHost.tick(level, 100);
		assertTrue(level.m_8055_(pos).m_61143_(ElectroFurnaceBlock.LIT));
		assertTrue(furnace.getTimer() > 0);
		GameHost.tick(level, 100);
		assertSame(BlockRegistry.WITHERGLASS.get().m_5456_(), furnace.getItemHandler().getStackInSlot(1).m_41720_());
		assertEquals(1, furnace.getItemHandler().getStackInSlot(0).m_41613_());
		// 20000 − 200 × COST means that COST was charged on each of the 200 ticks, because the
		// second sand was already cooking when the first finished.
		assertEquals(20000 - 200 * ElectroFurnaceBlockEntity.COST, energy(furnace).getEnergyStored());

		// the screen's redstone button: the packet toggles the field on the server
		Minecraft.m_91087_().serverPlayer = player;
		PacketRegistry.INSTANCE.sendToServer(new PacketTileData(ElectroFurnaceBlockEntity.Fields.REDSTONE.ordinal(), pos));
		// The toggle applies as soon as the packet is sent, with no tick needed in between.
		assertTrue(furnace.requiresRedstone());
		// No redstone source is placed, so over 250 ticks the remaining sand is not smelted: the
		// output stays at 1 and the block goes unlit.
		GameHost.tick(level, 250);
		assertEquals(1, furnace.getItemHandler().getStackInSlot(1).m_41613_());
		assertFalse(level.m_8055_(pos).m_61143_(ElectroFurnaceBlock.LIT));
	}

	@Test
	void alloyFurnaceSmeltsSlotOneInModeZeroAndMakesAlloysOnceItsModeButtonIsPressed() {
		ServerPlayer player = player();
		BlockPos pos = place(player, BlockRegistry.ALLOYFURNACE.get());
		AlloyFurnaceBlockEntity furnace = (AlloyFurnaceBlockEntity) level.m_7702_(pos);
		for (int i = 0; i < 20; i++)
			energy(furnace).receiveEnergy(5000, false);
		// An empty-hand use on the placed furnace opens its menu; the test then works through menu
		// slots 0 to 3, with slot 3 as the output.
		use(player, ItemStack.f_41583_, pos, Direction.SOUTH);
		AlloyFurnaceContainer menu = assertInstanceOf(AlloyFurnaceContainer.class, player.f_36096_);
		// In mode 0 only slot 1 is smelted, so the sand turns into glass in slot 3 while the glass
		// in slots 0 and 2 stays untouched.
		menu.m_38853_(0).m_5852_(new ItemStack(BlockRegistry.WITHERGLASS.get(), 2));
		menu.m_38853_(1).m_5852_(new ItemStack(BlockRegistry.WITHERSAND.get()));
		menu.m_38853_(2).m_5852_(new ItemStack(BlockRegistry.WITHERGLASS.get()));

		GameHost.tick(level, 200);
		assertSame(BlockRegistry.WITHERGLASS.get().m_5456_(), menu.m_38853_(3).m_7993_().m_41720_());
		assertTrue(menu.m_38853_(1).m_7993_().m_41619_());
		// Quick-moving the output into the player's inventory empties slot 3, which checks that
		// the furnace starts a second smelt once its output is free.
		menu.m_150399_(3, 0, ClickType.QUICK_MOVE, player);
		assertTrue(menu.m_38853_(3).m_7993_().m_41619_());
		menu.m_38853_(1).m_5852_(new ItemStack(BlockRegistry.WITHERSAND.get()));
		GameHost.tick(level, 200);
		assertSame(BlockRegistry.WITHERGLASS.get().m_5456_(), menu.m_38853_(3).m_7993_().m_41720_(), "a second smelt after the first glass was taken");
		// The output is cleared so that the alloy result can be counted from zero.
		menu.m_38853_(3).m_5852_(ItemStack.f_41583_);

		PacketRegistry.INSTANCE.sendToServer(new PacketTileData(AlloyFurnaceBlockEntity.Fields.MODE.ordinal(), pos));
		assertEquals(1, furnace.getMode());
		// Slot 1 is empty after the smelts, so the coal ingredient is missing and a full ALLOYTIME
		// produces nothing.
		GameHost.tick(level, AlloyFurnaceBlockEntity.ALLOYTIME);
		assertTrue(menu.m_38853_(3).m_7993_().m_41619_(), "coal is missing");
		menu.m_38853_(1).m_5852_(new ItemStack(item("minecraft:coal")));
		GameHost.tick(level, AlloyFurnaceBlockEntity.ALLOYTIME);
		// One ALLOYTIME with coal added yields the recipe's 2 dark glass, taking one glass from
		// slot 0 (2 to 1) and one from slot 2 (1 to 0).
		assertEquals(2, menu.m_38853_(3).m_7993_().m_41613_());
		assertSame(BlockRegistry.WITHERGLASS_DARK.get().m_5456_(), menu.m_38853_(3).m_7993_().m_41720_());
		assertEquals(1, menu.m_38853_(0).m_7993_().m_41613_());
		assertTrue(menu.m_38853_(2).m_7993_().m_41619_());
	}

	/** A battery: an item whose stacks carry their own energy storage. */
	private static final class Battery extends Item {
		Battery() { super(new Item.Properties().m_41487_(1)); }

		@Override
		public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
			// LazyOptional resolves the supplier once and caches the result, so every lookup on
			// this stack returns the same 100000-capacity storage, which lets the test read back
			// the charge later.
			LazyOptional<IEnergyStorage> storage = LazyOptional.of(() -> new EnergyStorage(100000));
			return new ICapabilityProvider() {
				@Override
				public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return cap == CapabilityEnergy.ENERGY ? storage.cast() : LazyOptional.empty(); }
			};
		}
	}

	@Test
	void capacitorPushesToTheEnabledSideWhileFlowingAndChargesItsBattery() {
		ServerPlayer player = player();
		BlockPos pos = place(player, BlockRegistry.CAPACITOR.get());
		// The two neighbours are also capacitors, so the test can tell which side received the
		// push.
		BlockPos east = pos.m_142300_(Direction.EAST), west = pos.m_142300_(Direction.WEST);
		level.m_46597_(east, BlockRegistry.CAPACITOR.get().m_49966_());
		level.m_46597_(west, BlockRegistry.CAPACITOR.get().m_49966_());
		BlockEntity capacitor = level.m_7702_(pos);
		for (int i = 0; i < 5; i++)
			energy(capacitor).receiveEnergy(16000, false);
		// Of the 5 × 16000 = 80000 offered, only 64000 is kept, which pins the most this capacitor
		// will hold under these inserts.
		assertEquals(64000, energy(capacitor).getEnergyStored());

		use(player, ItemStack.f_41583_, pos, Direction.SOUTH);
		assertInstanceOf(CapacitorContainer.class, player.f_36096_);
		// The two packets set field 0 of the capacitor to 1 and send field 2; after them, one tick
		// moves 16000 east and nothing west, taking the store from 64000 to 48000.
		PacketRegistry.INSTANCE.sendToServer(new PacketTileData(0, 1, pos));
		PacketRegistry.INSTANCE.sendToServer(new PacketTileData(2, pos));
		GameHost.tick(level, 1);
		assertEquals(16000, energy(level.m_7702_(east)).getEnergyStored());
		assertEquals(0, energy(level.m_7702_(west)).getEnergyStored());
		assertEquals(48000, energy(capacitor).getEnergyStored());

		ItemStack battery = new ItemStack(new Battery());
		// The battery goes into menu slot 0, and in the same tick it gets 8000 while another 16000
		// goes east, so 48000 − 16000 − 8000 = 24000 remains.
		player.f_36096_.m_38853_(0).m_5852_(battery);
		GameHost.tick(level, 1);
		assertEquals(8000, battery.getCapability(CapabilityEnergy.ENERGY, null).orElse(null).getEnergyStored());
		assertEquals(48000 - 16000 - 8000, energy(capacitor).getEnergyStored());

		// Both handles are fetched before the blocks go away; they must stop being present once
		// the capacitor is broken or the neighbour is replaced.
		LazyOptional<IEnergyStorage> handle = capacitor.getCapability(CapabilityEnergy.ENERGY, Direction.EAST);
		LazyOptional<IEnergyStorage> eastHandle = level.m_7702_(east).getCapability(CapabilityEnergy.ENERGY, Direction.WEST);
		player.f_8941_.m_9280_(pos);
		assertFalse(handle.isPresent(), "broken by the player");
		level.m_46597_(east, Blocks.f_50069_.m_49966_());
		assertFalse(eastHandle.isPresent(), "replaced by stone");
	}

	/** Energy a panel delivers over the ticks into a capacitor below it. */
	private int solarDelivery(Block panel, int dx, int ticks, boolean roofed) {
		// A capacitor is put one block above ground at x offset dx, so the panel placed on its top
		// face delivers straight down into it.
		BlockPos below = ground.m_142082_(dx, 1, 0);
		level.m_46597_(below, BlockRegistry.CAPACITOR.get().m_49966_());
		ServerPlayer player = player();
		// Crouching makes the use place the panel instead of interacting with the capacitor.
		player.m_20260_(true);
		use(player, new ItemStack(panel), below, Direction.UP);
		assertSame(panel, level.m_8055_(below.m_7494_()).m_60734_());
		// The roof sits three blocks above the capacitor, two above the panel, and cuts off the
		// open sky.
		if (roofed)
			level.m_46597_(below.m_6630_(3), Blocks.f_50069_.m_49966_());
		GameHost.tick(level, ticks);
		// The result is the capacitor's stored energy, which is all the panel delivered over the
		// given ticks.
		return energy(level.m_7702_(below)).getEnergyStored();
	}

	@Test
	void solarPanelsDeliverInDaylightUnderOpenSkyAndNothingAtNight() {
		// The two time values set before the day and night runs give the daylight and night cases
		// named in the test.
		level.m_8615_(6000);
		int basic = solarDelivery(BlockRegistry.WITHERSOLARBASIC.get(), -2, 72, false);
		int advanced = solarDelivery(BlockRegistry.WITHERSOLARADVANCED.get(), 0, 72, false);
		int ultra = solarDelivery(BlockRegistry.WITHERSOLARULTRA.get(), 2, 72, false);
		assertTrue(basic > 0 && basic < advanced && advanced < ultra, basic + " " + advanced + " " + ultra);
		// Over 72 ticks the basic panel may deliver at most 3 × 40 = 120, while the ultra panel
		// must deliver at least 12 × 960 = 11520.
		assertTrue(basic <= 3 * 40 && ultra >= 12 * 960, basic + " " + ultra);

		// Shifting ground two blocks in z keeps the roofed and night setups, at dx −2 and 2, off
		// the capacitors and panels of the first runs.
		ground = ground.m_142082_(0, 0, 2);
		assertEquals(0, solarDelivery(BlockRegistry.WITHERSOLARULTRA.get(), -2, 40, true));
		level.m_8615_(18000);
		assertEquals(0, solarDelivery(BlockRegistry.WITHERSOLARULTRA.get(), 2, 40, false));
	}

	@Test
	void waterGeneratorSpinsOnFlowingWaterBesideItAndPushesPowerIntoTheBlockAbove() {
		BlockPos pos = place(player(), BlockRegistry.WATERGENERATOR.get());
		// The capacitor above the generator is where its power is pushed, and it is read back
		// after the ticks.
		level.m_46597_(pos.m_7494_(), BlockRegistry.CAPACITOR.get().m_49966_());
		// All four horizontal neighbours get the water block with its LiquidBlock property set to
		// 1; with these, getPowerLevel reports 16.
		for (Direction side : new Direction[] { Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST })
			level.m_46597_(pos.m_142300_(side), Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.f_54688_, 1));
		WaterGeneratorBlockEntity generator = (WaterGeneratorBlockEntity) level.m_7702_(pos);
		assertEquals(16, generator.getPowerLevel(generator, level));
		GameHost.tick(level, 61);
		assertTrue(level.m_8055_(pos).m_61143_(WaterGeneratorBlock.LIT));
		assertTrue(generator.animationTicks > 0);
		int stored = energy(level.m_7702_(pos.m_7494_())).getEnergyStored();
		// After 61 ticks the capacitor above must hold at least 4 × 15 = 60.
		assertTrue(stored >= 4 * 15, "" + stored);

		// Resetting the water to its default state removes what made the generator spin, so in the
		// next 60 ticks it goes unlit, its animation resets to 0, and at most 4 more energy
		// arrives.
		for (Direction side : new Direction[] { Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST })
			level.m_46597_(pos.m_142300_(side), Blocks.f_49990_.m_49966_());
		GameHost.tick(level, 60);
		assertFalse(level.m_8055_(pos).m_61143_(WaterGeneratorBlock.LIT));
		assertEquals(0, generator.animationTicks);
		assertTrue(energy(level.m_7702_(pos.m_7494_())).getEnergyStored() <= stored + 4);
	}

	@Test
	void laserTogglesOnRightClickAndBurnsSlowsBlindsAndHurtsWhatIsInFront() {
		ServerPlayer player = player();
		BlockPos support = ground.m_7494_();
		// A block is placed one above ground so that the laser can be put on its south face; this
		// leaves the laser at support + south, facing south.
		level.m_46597_(support, Blocks.f_50069_.m_49966_());
		use(player, new ItemStack(BlockRegistry.LASER.get()), support, Direction.SOUTH);
		BlockPos pos = support.m_142300_(Direction.SOUTH);
		assertEquals(Direction.SOUTH, level.m_8055_(pos).m_61143_(LaserBlock.FACING));
		// The target stands in the middle of the block just in front of the laser, one block
		// further south.
		ServerPlayer target = host.addPlayer(level, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 1.5);
		target.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0));
		GameHost.tick(level, 10);
		// Full health after 10 ticks shows the laser starts switched off.
		assertEquals(target.m_21233_(), target.m_21223_());

		// An empty-hand use switches the laser on; after 40 ticks the target burns, carries the
		// two effects checked next, has lost the effect given at the start, and has taken damage.
		use(player, ItemStack.f_41583_, pos, Direction.SOUTH);
		assertTrue(level.m_8055_(pos).m_61143_(LaserBlock.LIT));
		GameHost.tick(level, 40);
		assertTrue(target.m_6060_());
		assertTrue(target.m_21023_(MobEffects.f_19597_) && target.m_21023_(MobEffects.f_19610_));
		assertFalse(target.m_21023_(MobEffects.f_19605_));
		assertTrue(target.m_21223_() < target.m_21233_());

		// A second use switches it off again, clearing both the LIT state and the block entity's
		// powered flag.
		use(player, ItemStack.f_41583_, pos, Direction.SOUTH);
		assertFalse(level.m_8055_(pos).m_61143_(LaserBlock.LIT));
		assertFalse(((LaserBlockEntity) level.m_7702_(pos)).isPowered());
	}

	@Test
	void routerOffersTheMachineItSitsOnToItsOtherSidesAndEmitsRedstoneWhileLit() {
		ServerPlayer player = player();
		// Crouching makes the use place the router on the capacitor's east face instead of
		// interacting with the capacitor.
		player.m_20260_(true);
		BlockPos machine = ground.m_7494_();
		level.m_46597_(machine, BlockRegistry.CAPACITOR.get().m_49966_());
		use(player, new ItemStack(BlockRegistry.ROUTER.get()), machine, Direction.EAST);
		BlockPos pos = machine.m_142300_(Direction.EAST);
		assertSame(BlockRegistry.ROUTER.get(), level.m_8055_(pos).m_60734_());
		GameHost.tick(level, 1);
		assertTrue(level.m_8055_(pos).m_61143_(RouterBlock.LIT));
		// The signal toward the machine is 15 while lit, and no energy capability is offered on
		// that side, so the router does not hand energy back into the block it sits on.
		assertEquals(15, level.m_46681_(pos, Direction.WEST));
		assertTrue(level.m_7702_(pos).getCapability(CapabilityEnergy.ENERGY, Direction.WEST).resolve().isEmpty());

		// a capacitor on the router's far side pushes into it, and the energy lands in the machine
		BlockPos source = pos.m_142300_(Direction.EAST);
		level.m_46597_(source, BlockRegistry.CAPACITOR.get().m_49966_());
		energy(level.m_7702_(source)).receiveEnergy(16000, false);
		// Crouching is dropped so that the following uses open screens instead of placing.
		player.m_20260_(false);
		use(player, ItemStack.f_41583_, pos, Direction.UP);
		assertInstanceOf(RouterScreen.class, Minecraft.m_91087_().f_91080_);
		use(player, ItemStack.f_41583_, source, Direction.UP);
		// These set fields 0 and 4 of the far capacitor to 1; after one tick all of its 16000 has
		// crossed the router into the machine.
		PacketRegistry.INSTANCE.sendToServer(new PacketTileData(0, 1, source));
		PacketRegistry.INSTANCE.sendToServer(new PacketTileData(4, 1, source));
		GameHost.tick(level, 1);
		assertEquals(16000, energy(level.m_7702_(machine)).getEnergyStored());

		// With the machine gone, the router goes unlit after one tick and its signal falls to 0.
		level.m_46597_(machine, Blocks.f_50069_.m_49966_());
		GameHost.tick(level, 1);
		assertFalse(level.m_8055_(pos).m_61143_(RouterBlock.LIT));
		assertEquals(0, level.m_46681_(pos, Direction.WEST));
	}

	@Test
	void universalConduitCarriesPushedEnergyToReceiversAndWearsAndDropsACover() {
		ServerPlayer player = player();
		// Three positions one block above ground in a row along x: two conduits, then a capacitor
		// as the receiver.
		BlockPos first = ground.m_142082_(-1, 1, 0), second = ground.m_7494_(), receiver = ground.m_142082_(1, 1, 0);
		use(player, new ItemStack(BlockRegistry.CONDUIT.get()), first.m_7495_(), Direction.UP);
		use(player, new ItemStack(BlockRegistry.CONDUIT.get()), second.m_7495_(), Direction.UP);
		level.m_46597_(receiver, BlockRegistry.CAPACITOR.get().m_49966_());
		ConduitBlock conduit = (ConduitBlock) level.m_8055_(second).m_60734_();
		// The middle conduit links west to the first conduit and east to the capacitor, but it
		// does not link down to the block below.
		assertEquals(EnumConnectType.CABLE, level.m_8055_(second).m_61143_(ConduitBlock.WEST));
		assertEquals(EnumConnectType.CABLE, level.m_8055_(second).m_61143_(ConduitBlock.EAST));
		assertTrue(conduit.canConnectTo(level, second, Direction.EAST));
		assertFalse(conduit.canConnectTo(level, second, Direction.DOWN));

		IEnergyStorage in = level.m_7702_(first).getCapability(CapabilityEnergy.ENERGY, Direction.WEST).orElse(null);
		// Offering 40000 at once accepts exactly ENERGYBUFFERSIZE, so that config value caps a
		// single insert.
		assertEquals(ConfigHandler.COMMON.ENERGYBUFFERSIZE.get(), in.receiveEnergy(40000, false));
		GameHost.tick(level, 1);
		// One tick moves at most ENERGYTRANSFERRATE to the receiver; after 60 more ticks it holds
		// above 10000.
		assertTrue(energy(level.m_7702_(receiver)).getEnergyStored() <= ConfigHandler.COMMON.ENERGYTRANSFERRATE.get());
		GameHost.tick(level, 60);
		assertTrue(energy(level.m_7702_(receiver)).getEnergyStored() > 10000);

		// a plain block in hand becomes the cover; the conduit's outline is then a full block
		ItemStack wood = new ItemStack(BlockRegistry.WITHERWOOD.get(), 3);
		// Using a plain block on the conduit takes one item from the stack, 3 to 2, as its cover.
		use(player, wood, second, Direction.UP);
		ConduitBlockEntity blockentity = (ConduitBlockEntity) level.m_7702_(second);
		assertSame(BlockRegistry.WITHERWOOD.get(), blockentity.cover.m_60734_());
		assertEquals(2, wood.m_41613_());
		assertEquals(Shapes.m_83144_(), conduit.m_5940_(level.m_8055_(second), level, second, CollisionContext.m_82749_()));
		// A fresh block entity from the same block, fed the update tag, must end up with the same
		// cover, which is how the cover reaches the client.
		ConduitBlockEntity copy = (ConduitBlockEntity) conduit.m_142194_(second, level.m_8055_(second));
		copy.handleUpdateTag(blockentity.m_5995_());
		assertEquals(blockentity.cover, copy.cover);
		// what a side took in is saved with the conduit
		blockentity.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, Direction.NORTH).orElse(null).fill(new FluidStack(FluidRegistry.WITHERWATER.get(), 500), IFluidHandler.FluidAction.EXECUTE);
		blockentity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.NORTH).orElse(null).insertItem(0, new ItemStack(BlockRegistry.WITHERWOOD.get()), false);
		// Loading the copy from the second tag written by the conduit must carry over the 500
		// fluid and the 1 item taken in on the north side.
		copy.m_142466_(blockentity.m_187482_());
		assertEquals(500, copy.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, Direction.NORTH).orElse(null).getFluidInTank(0).getAmount());
		assertEquals(1, copy.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.NORTH).orElse(null).getStackInSlot(0).m_41613_());

		// Removing the conduit must leave a witherwood item entity in the level, which shows the
		// cover drops.
		level.m_7471_(second, false);
		assertTrue(level.getEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.m_32055_().m_41720_() == BlockRegistry.WITHERWOOD.get().m_5456_()));
	}

	@Test
	void alloyRecipesMatchInputsInAnyOrderButNotWithAnExtraItem() {
		BlockPos pos = place(player(), BlockRegistry.ALLOYFURNACE.get());
		AlloyFurnaceBlockEntity furnace = (AlloyFurnaceBlockEntity) level.m_7702_(pos);
		// 1000 energy is enough to start; mode 1 is set straight on the block entity rather than
		// through a packet.
		energy(furnace).receiveEnergy(1000, false);
		furnace.setField(AlloyFurnaceBlockEntity.Fields.MODE.ordinal(), 1);
		IItemHandler slots = furnace.getItemHandler();
		// Coal is in slot 0 although the recipe lists it as ingredient 1, and the recipe still
		// matches, so the slot order does not matter.
		slots.insertItem(0, new ItemStack(item("minecraft:coal")), false);
		slots.insertItem(1, new ItemStack(BlockRegistry.WITHERGLASS.get()), false);
		slots.insertItem(2, new ItemStack(BlockRegistry.WITHERGLASS.get()), false);
		assertTrue(level.m_7465_().m_44015_(WitherRecipeType.ALLOYFURNACE, furnace, level).isPresent());

		// Swapping the coal for sand leaves an extra item that the recipe does not take, so
		// nothing matches and after 5 ticks the timer stays at 0.
		slots.extractItem(0, 1, false);
		slots.insertItem(0, new ItemStack(BlockRegistry.WITHERSAND.get()), false);
		assertTrue(level.m_7465_().m_44015_(WitherRecipeType.ALLOYFURNACE, furnace, level).isEmpty());
		GameHost.tick(level, 5);
		assertEquals(0, furnace.getTimer());
		assertFalse(level.m_8055_(pos).m_61143_(ElectroFurnaceBlock.LIT));
	}

	@Test
	void electroFurnaceStopsWithoutEnergyOrWhenTheOutputCannotTakeTheResult() {
		BlockPos pos = place(player(), BlockRegistry.ELECTROFURNACE.get());
		ElectroFurnaceBlockEntity furnace = (ElectroFurnaceBlockEntity) level.m_7702_(pos);
		// With sand but no energy, the timer stays 0 after 5 ticks.
		items(furnace).insertItem(0, new ItemStack(BlockRegistry.WITHERSAND.get()), false);
		GameHost.tick(level, 5);
		assertEquals(0, furnace.getTimer());

		// Inserting into slot 1 through the handler is refused, so only setStackInSlot can fill
		// the output for this test.
		furnace.getItemHandler().insertItem(1, new ItemStack(BlockRegistry.WITHERSAND.get()), false);
		assertTrue(furnace.getItemHandler().getStackInSlot(1).m_41619_(), "the output slot takes nothing from outside");
		energy(furnace).receiveEnergy(1000, false);
		ItemStackHandler inventory = (ItemStackHandler) furnace.getItemHandler();
		// A full 64-stack output blocks the smelt: the timer stays 0 and the 1000 energy is
		// untouched.
		inventory.setStackInSlot(1, new ItemStack(BlockRegistry.WITHERGLASS.get(), 64));
		GameHost.tick(level, 5);
		assertEquals(0, furnace.getTimer());
		assertEquals(1000, energy(furnace).getEnergyStored());

		inventory.setStackInSlot(1, ItemStack.f_41583_);
		GameHost.tick(level, 1);
		assertTrue(furnace.getTimer() > 0);
		// Once the output is cleared, one tick starts the smelt and charges exactly one COST,
		// leaving 1000 − COST.
		assertEquals(1000 - ElectroFurnaceBlockEntity.COST, energy(furnace).getEnergyStored());
		GameHost.tick(level, 60);
		// After 60 more ticks the energy has run out before the sand finished: what is left is a
		// multiple of COST, the timer is back at 0 and the input is still 1.
		assertEquals(0, energy(furnace).getEnergyStored() % ElectroFurnaceBlockEntity.COST);
		assertEquals(0, furnace.getTimer(), "it stops once the energy runs out");
		assertEquals(1, furnace.getItemHandler().getStackInSlot(0).m_41613_());
	}
}
