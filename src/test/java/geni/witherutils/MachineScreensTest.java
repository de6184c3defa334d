/*
 * Tests the machines' client screens end to end in the booted game host. A player places a block,
 * a right-click opens its screen, and clicks or typed text there must change the server-side block
 * entity. Each test gets its own 5 by 7 floor laid by boot. The placeAndOpen, click and widget
 * helpers turn screen-relative points and widget types into the calls the assertions need. The
 * last test builds each machine's block entity renderer from its registered provider and renders
 * once, passing as long as nothing throws.
 */
package geni.witherutils;

import static geni.witherutils.PlayerActions.use;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.common.block.farmer.FarmerBlockEntity;
import geni.witherutils.common.block.farmer.FarmerScreen;
import geni.witherutils.common.block.furnace.alloy.AlloyFurnaceBlockEntity;
import geni.witherutils.common.block.furnace.alloy.AlloyFurnaceScreen;
import geni.witherutils.common.block.furnace.electro.ElectroFurnaceBlockEntity;
import geni.witherutils.common.block.furnace.electro.ElectroFurnaceContainer;
import geni.witherutils.common.block.furnace.electro.ElectroFurnaceScreen;
import geni.witherutils.common.block.smartscreen.WallScreenBlockEntity;
import geni.witherutils.common.block.smartscreen.WallScreenScreen;
import geni.witherutils.common.block.smarttv.SmartTVBlockEntity;
import geni.witherutils.common.block.smarttv.SmartTVScreen;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.FluidRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

/** The machines' screens as a player uses them (opened by right-click, buttons and text reaching the server) and their block entity renderers. */
class MachineScreensTest extends Lane {
	/**
	 * Static, so each test moves 20 blocks along x. The floor spans x offsets -2..2, so
	 * neighbouring tests' floors never overlap.
	 */
	private static int nextX = 0;

	@BeforeEach
	void boot() {
		// The floor covers x -2..2 and z -2..4 around ground, 5 by 7 blocks, leaving room south of
		// the ground block for the player at z + 3.5.
		lay(new BlockPos(nextX += 20, 64, 9000), Blocks.f_50069_, -2, 2, -2, 4);
	}

	/** A player south of the ground block, looking north. */
	private ServerPlayer player() {
		// Puts the player centred on the ground block's x and 3.5 blocks south of its corner, at
		// yaw 180.
		return player(0.5, 3.5, 180);
	}

	/** Places the block on the given face of the support block, right-clicks it and returns the screen that opened. */
	private <S> S placeAndOpen(ServerPlayer player, Block block, BlockPos support, Direction face, Class<S> screenType) {
		BlockPos pos = place(player, block, support, face);
		// Right-clicks the placed block's south face, the side the player faces from, with an
		// empty hand.
		use(player, ItemStack.f_41583_, pos, Direction.SOUTH);
		// Reads the client's current screen, so the right-click above must be what opened it.
		return assertInstanceOf(screenType, Minecraft.m_91087_().f_91080_);
	}

	/** Clicks the screen at a point given from its top-left corner. */
	private static void click(AbstractContainerScreen<?> screen, int x, int y) {
		// Adds the screen's left and top offsets plus one pixel, so a point given as a widget's
		// corner lands inside that widget. The click must also report that it was handled.
		assertTrue(screen.m_6375_(screen.getGuiLeft() + x + 1, screen.getGuiTop() + y + 1, 0));
	}

	/**
	 * Returns the first child listener of the requested type. When there is none it throws an
	 * AssertionError naming the type, which fails the test.
	 */
	private static <T> T widget(Screen screen, Class<T> type) {
		for (GuiEventListener child : screen.m_6702_())
			if (type.isInstance(child)) return type.cast(child);
		throw new AssertionError("no " + type.getSimpleName());
	}

	@Test
	void furnaceScreensOpenOnRightClickAndTheirButtonsSwitchTheServersFields() {
		ServerPlayer player = player();
		// The electro furnace goes on top of the ground block, so its entity is read one block up.
		ElectroFurnaceScreen electro = placeAndOpen(player, BlockRegistry.ELECTROFURNACE.get(), ground, Direction.UP, ElectroFurnaceScreen.class);
		assertInstanceOf(ElectroFurnaceContainer.class, player.f_36096_);
		ElectroFurnaceBlockEntity furnace = (ElectroFurnaceBlockEntity) level.m_7702_(ground.m_7494_());
		// The click at (150, 23) must set the requires-redstone flag on the server-side entity.
		click(electro, 150, 23);
		assertTrue(furnace.requiresRedstone());

		// The alloy furnace goes on the block west of ground so it does not collide with the
		// electro furnace. Its click at (150, 45) must switch the mode to 1 and leave the redstone
		// flag off.
		AlloyFurnaceScreen alloy = placeAndOpen(player, BlockRegistry.ALLOYFURNACE.get(), ground.m_142300_(Direction.WEST), Direction.UP, AlloyFurnaceScreen.class);
		AlloyFurnaceBlockEntity alloyFurnace = (AlloyFurnaceBlockEntity) level.m_7702_(ground.m_142300_(Direction.WEST).m_7494_());
		click(alloy, 150, 45);
		assertEquals(1, alloyFurnace.getMode());
		assertFalse(alloyFurnace.requiresRedstone());
	}

	@Test
	void farmerScreenShowsItsTankAndItsLockToggleReachesTheServer() {
		ServerPlayer player = player();
		use(player, new ItemStack(BlockRegistry.FARMER.get()), ground, Direction.UP);
		BlockPos pos = ground.m_7494_();
		FarmerBlockEntity farmer = (FarmerBlockEntity) level.m_7702_(pos);
		// Fills 1000 into the tank through its north-side capability before the screen opens. The
		// screen can then only show that amount if the screen's copy received it.
		IFluidHandler tank = farmer.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, Direction.NORTH).orElseThrow(IllegalStateException::new);
		assertEquals(1000, tank.fill(new FluidStack(FluidRegistry.WITHERBLUELIMBO.get(), 1000), IFluidHandler.FluidAction.EXECUTE));

		use(player, ItemStack.f_41583_, pos, Direction.SOUTH);
		FarmerScreen screen = assertInstanceOf(FarmerScreen.class, Minecraft.m_91087_().f_91080_);
		// The screen's menu holds a different block entity object than the server's. Matching
		// amount and fluid below therefore show the tank contents reached the client copy.
		assertNotSame(farmer, screen.m_6262_().blockentity);
		assertEquals(1000, screen.m_6262_().blockentity.getFluidTank().getFluidAmount());
		assertSame(FluidRegistry.WITHERBLUELIMBO.get(), screen.m_6262_().blockentity.getFluidTank().getFluid().getFluid());

		// Clicking at (32, 49) must lock the SW side only; NE stays unlocked.
		click(screen, 32, 49);
		assertTrue(farmer.isLockedSW());
		assertFalse(farmer.isLockedNE());
	}

	@Test
	void wallScreenAndSmartTvTakeTheAddressTypedIntoTheirScreens() {
		// One wall block sits 3 above ground and a second sits west of it. The player stands 3.5
		// blocks south of them, 1.2 below their level, facing north toward both south faces.
		BlockPos wallBlock = ground.m_6630_(3);
		BlockPos tvWall = wallBlock.m_142300_(Direction.WEST);
		level.m_46597_(wallBlock, Blocks.f_50069_.m_49966_());
		level.m_46597_(tvWall, Blocks.f_50069_.m_49966_());
		ServerPlayer player = host.addPlayer(level, wallBlock.m_123341_() + 0.5, wallBlock.m_123342_() - 1.2, wallBlock.m_123343_() + 3.5);
		player.m_146922_(180);
		WallScreenScreen wall = placeAndOpen(player, BlockRegistry.WALLSCREEN.get(), wallBlock, Direction.SOUTH, WallScreenScreen.class);
		EditBox box = widget(wall, EditBox.class);
		// Clicks just inside the box's top-left corner to focus it before typing.
		box.m_6375_(box.f_93620_ + 1, box.f_93621_ + 1, 0);
		for (char c : "https://example.org/a.png".toCharArray())
			assertTrue(wall.m_5534_(c, 0));
		// Key 257 must be handled. Only then must the typed address appear on the wall screen
		// entity, which sits on the wall block's south side.
		assertTrue(wall.m_7933_(257, 0, 0));
		assertEquals("https://example.org/a.png", ((WallScreenBlockEntity) level.m_7702_(wallBlock.m_142300_(Direction.SOUTH))).getPhoto());

		SmartTVScreen tv = placeAndOpen(player, BlockRegistry.SMARTTV.get(), tvWall, Direction.SOUTH, SmartTVScreen.class);
		// The TV's text box saves every change at once.
		widget(tv, EditBox.class).m_94144_("https://example.org/b.jpg");
		assertEquals("https://example.org/b.jpg", ((SmartTVBlockEntity) level.m_7702_(tvWall.m_142300_(Direction.SOUTH))).getPhoto());
	}

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	void blockEntityRenderersBuildFromTheirModelLayersAndDrawTheirMachines() {
		// Parallel arrays: types[i] must be the entity type of blocks[i], checked by assertSame,
		// so keep both arrays in the same order.
		BlockEntityType<?>[] types = { EntityRegistry.CAPACITORBLOCKENTITY.get(), EntityRegistry.WATERGENERATOR.get(), EntityRegistry.LASER.get(),
				EntityRegistry.ROUTER.get(), EntityRegistry.CHEST.get(), EntityRegistry.FARMER.get(), EntityRegistry.METALDOOR.get() };
		Block[] blocks = { BlockRegistry.CAPACITOR.get(), BlockRegistry.WATERGENERATOR.get(), BlockRegistry.LASER.get(),
				BlockRegistry.ROUTER.get(), BlockRegistry.CHEST.get(), BlockRegistry.FARMER.get(), BlockRegistry.METALDOOR.get() };
		for (int i = 0; i < types.length; i++) {
			// Places the blocks 2 apart going up from ground + 2 (2, 4, … 14), so no two of them
			// touch.
			BlockPos pos = ground.m_6630_(2 + 2 * i);
			level.m_46597_(pos, blocks[i].m_49966_());
			BlockEntity blockEntity = level.m_7702_(pos);
			assertSame(types[i], blockEntity.m_58903_());
			BlockEntityRendererProvider provider = host.entityRenderers.blockEntityRenderers.get(types[i]);
			BlockEntityRenderer renderer = provider.m_173570_(new BlockEntityRendererProvider.Context());
			// Renders once at partial tick 0.5 with a fresh BufferBuilder for every buffer
			// request. The test passes as long as building and rendering do not throw.
			renderer.m_6922_(blockEntity, 0.5F, new PoseStack(), type -> new BufferBuilder(), 0xF000F0, 0);
		}
	}
}
