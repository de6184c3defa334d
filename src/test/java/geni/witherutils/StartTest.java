/*
 * Checks what booting the mod leaves behind. Every mod block apart from liquid blocks has a block
 * item of the same id, the deco registry has its 17 entries, and the host's main prints a register
 * summary. Config is read from defaults, then from separate common and integration files, with
 * out-of-range values put back to their defaults. Common setup adds reactor moderators only when
 * the mod list includes bigreactors.
 */
package geni.witherutils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import geni.witherutils.base.common.config.common.IntegrationConfig;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.registry.BlockDecoRegistry;
import geni.witherutils.registry.CommonRegistry;
import geni.witherutils.registry.PacketRegistry;
import it.zerono.mods.extremereactors.api.reactor.ModeratorsRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import standin.GameHost;

class StartTest {

	@Test
	void startFillsEveryRegisterAndPrintsIt() {
		GameHost.boot();
		for (Block block : ForgeRegistries.BLOCKS.getValues()) {
			ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
			// Liquid blocks are left out. For every other mod block, the item under the same id
			// must be a BlockItem for that same block, or the cast fails.
			if (id.m_135827_().equals(WitherUtils.MODID) && !(block instanceof net.minecraft.world.level.block.LiquidBlock))
				assertSame(block, ((BlockItem) ForgeRegistries.ITEMS.getValue(id)).m_40614_(), id.toString());
		}
		assertEquals(17, BlockDecoRegistry.BLOCK_TYPES.getEntries().size());
		assertSame(BlockDecoRegistry.STONE01MODELCONNECT.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("witherutils:stone01_connected")));
		assertSame(WitherUtils.TABWU_BLOCKS, BlockDecoRegistry.STONE01_BI.get().m_41471_());
		// This block item is expected to have no creative tab.
		assertNull(BlockDecoRegistry.QCIRCLEMODEL_BI.get().m_41471_());

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output printed by main is captured, and the finally restores System.out even if main
		// throws.
		System.setOut(new PrintStream(printed));
		try {
			GameHost.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// The printed block count must equal the number of blocks whose ids start with
		// witherutils:.
		long blocks = ForgeRegistries.BLOCKS.getValues().stream().filter(b -> String.valueOf(ForgeRegistries.BLOCKS.getKey(b)).startsWith("witherutils:")).count();
		assertTrue(printed.toString().contains("minecraft:block: " + blocks), printed.toString());
		assertTrue(printed.toString().contains("it is Block{witherutils:witherbricks_lava}"), printed.toString());
		assertTrue(printed.toString().contains("its output 2 witherutils:witherglass"), printed.toString());
	}

	@Test
	void configIsRegisteredReadsDefaultsAndCorrectsOutOfRangeValues(@TempDir Path dir) throws Exception {
		GameHost.boot();
		assertTrue(ModLoadingContext.get().getConfigs().stream().anyMatch(c -> c.getSpec() == ConfigHandler.spec));
		assertEquals(32, ConfigHandler.COMMON.tankCapacity.get());
		assertEquals(32000, ConfigHandler.COMMON.ENERGYBUFFERSIZE.get());
		assertTrue(ConfigHandler.COMMON.guieffects.get());

		Path file = dir.resolve("witherutils-common.toml");
		Files.writeString(file, "[witherutils.conduit]\nenergybuffer = 200000\nenergytransfer = 500\n[witherutils.GUI]\nguieffects = false\n");
		Files.writeString(dir.resolve("witherutils-integration.toml"), "[integration]\nenableindustrialforegoing = false\n");
		try {
			// Only energybuffer = 200000 is reported as corrected and falls back to 32000. The
			// in-range 500 and guieffects = false are taken as written.
			assertEquals(java.util.List.of("witherutils.conduit.energybuffer"), GameHost.loadConfig(dir));
			assertEquals(32000, ConfigHandler.COMMON.ENERGYBUFFERSIZE.get());
			assertEquals(500, ConfigHandler.COMMON.ENERGYTRANSFERRATE.get());
			assertFalse(ConfigHandler.COMMON.guieffects.get());
			assertFalse(IntegrationConfig.ENABLEINDUSTRIALFOREGOING.get(), "each config from its own file");
		} finally {
			// A null directory puts the config back, so other tests see the defaults.
			GameHost.loadConfig(null);
		}
	}

	@Test
	void commonSetupOpensTheChannelAndRegistersModeratorsOnlyWithExtremeReactors() {
		GameHost.boot();
		assertNotNull(PacketRegistry.INSTANCE);
		// Before setup runs with bigreactors listed, no moderators are registered.
		assertTrue(ModeratorsRegistry.FLUIDS.isEmpty());

		ModList without = ModList.get();
		// The real mod list is swapped back in the finally, even if setup throws.
		ModList.set(new ModList(Set.of("bigreactors")));
		try {
			CommonRegistry.onCommonSetup(new FMLCommonSetupEvent());
		} finally {
			ModList.set(without);
		}
		// With bigreactors present, setup registers 8 fluid moderators, among them flowing red
		// resin with absorption 0.65.
		assertEquals(8, ModeratorsRegistry.FLUIDS.size());
		assertEquals(0.65f, ModeratorsRegistry.FLUIDS.get("witherutils:redresin_flowing").absorption());
	}
}
