/*
 * Exercises the mod's machines and recipe handling against a game host booted afresh for each
 * test: the wither anvil, the hammer's uncrafting, the hand cutter and its menu, the cauldron, the
 * JEI plugin, the wither skeleton loot change, the recipe data generator and the anvil recipe
 * serializer. Each test works at a new position further along x, so blocks and drops left by
 * earlier tests stay out of reach of dropped(). Players stand beside that position and act through
 * the same server-side use call that a right-click takes, so the assertions see what the game
 * itself does with the held stack.
 */
package geni.witherutils;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import geni.witherutils.common.block.anvil.WitherAnvilBlockEntity;
import geni.witherutils.common.block.anvil.WitherAnvilRecipe;
import geni.witherutils.common.block.cauldron.CauldronBlockEntity;
import geni.witherutils.common.block.cauldron.CauldronRenderer;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import geni.witherutils.common.item.HammerItem;
import geni.witherutils.common.item.crafting.WitherCutterRecipeType;
import geni.witherutils.common.item.crafting.WitherRecipeType;
import geni.witherutils.common.item.cutter.WitherCutterContainer;
import geni.witherutils.common.item.cutter.WitherCutterRecipe;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.plugin.AlloyRecipeCategory;
import geni.witherutils.plugin.AnvilRecipeCategory;
import geni.witherutils.plugin.CauldronRecipeCategory;
import geni.witherutils.plugin.CutterRecipeCategory;
import geni.witherutils.plugin.JEIPlugin;
import geni.witherutils.registry.BlockDecoRegistry;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.EnchantRegistry;
import geni.witherutils.registry.FluidRegistry;
import geni.witherutils.registry.ItemRegistry;
import mezz.jei.api.constants.VanillaRecipeCategoryUid;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.vanilla.IJeiAnvilRecipe;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.registries.ForgeRegistries;
import standin.GameHost;
import standin.JeiHost;

class RecipesTest {
	/**
	 * Shared by all tests of this class and moved 10 blocks per test, so the first test works at x
	 * = 20010 and the next at 20020. That spacing is well beyond the two-block radius that
	 * dropped() counts in.
	 */
	private static int nextX = 20000;
	private GameHost host;
	private ServerLevel level;
	private BlockPos pos;

	@BeforeEach
	void boot() {
		// A fresh host per test, so the level and its entities come from this boot.
		host = GameHost.boot();
		level = host.level(Level.f_46428_);
		// The += runs before the position is built, so the stored x is already the advanced value.
		pos = new BlockPos(nextX += 10, 64, 9000);
		level.m_46597_(pos.m_7495_(), Blocks.f_50069_.m_49966_());
	}

	private ServerPlayer player(ItemStack held) {
		// The player stands level with pos, half a block in on x and 2.5 blocks along z from its
		// corner, which keeps pos within reach for use().
		ServerPlayer player = host.addPlayer(level, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 2.5);
		player.m_21008_(InteractionHand.MAIN_HAND, held);
		return player;
	}

	/**
	 * Uses whatever stack is in the main hand at call time rather than a copy, so the game's
	 * changes to it show on the player. The anvil test relies on this: a hand of 2 is left with 1
	 * after one use.
	 */
	private void use(ServerPlayer player, BlockPos at) {
		player.f_8941_.m_7179_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND, new BlockHitResult(centre(at), Direction.UP, at, false));
	}

	private static Vec3 centre(BlockPos at) {
		return new Vec3(at.m_123341_() + 0.5, at.m_123342_() + 0.5, at.m_123343_() + 0.5);
	}

	/** How many items of this kind lie within two blocks of pos. */
	private int dropped(Item item) {
		// Sums stack sizes rather than entities, so one entity carrying 8 items counts as 8. Drops
		// from earlier steps of the same test are still counted, which is why counts only grow
		// within a test.
		return level.getEntities().stream().filter(e -> e instanceof ItemEntity drop && drop.m_32055_().m_41720_() == item && drop.m_20182_().m_82557_(centre(pos)) < 4)
				.mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum();
	}

	private static Item item(String id) {
		// Looks an item up by its full id, such as "minecraft:sand", in the Forge item registry.
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
	}

	@Test
	void witherAnvilTurnsTheItemIntoTheResultAfterItsHitsAndEjectsWhatMatchesNothing() {
		// The anvil block entity is taken straight from the level after placing, so later checks
		// read the same object the game updates.
		level.m_46597_(pos, BlockRegistry.WITHERANVIL.get().m_49966_());
		WitherAnvilBlockEntity anvil = (WitherAnvilBlockEntity) level.m_7702_(pos);
		ServerPlayer player = player(new ItemStack(Items.f_42416_, 2));
		use(player, pos);
		assertEquals(1, player.m_21205_().m_41613_());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemRegistry.HAMMER.get()));
		// Three rounds of one tick and then one strike each. Before every strike the input must
		// still be the raw item, so the test fails if the result appears before the third strike.
		for (int hit = 0; hit < 3; hit++) {
			GameHost.tick(level, 1);
			assertEquals(Items.f_42416_, anvil.getStackInputSlot(0).m_41720_());
			level.m_8055_(pos).m_60686_(level, pos, player);
		}
		// Two more ticks let the anvil finish the recipe and drop the result, after which the
		// input slot is empty and exactly one plate, and none of the raw item, lies nearby.
		GameHost.tick(level, 2);
		assertTrue(anvil.getStackInputSlot(0).m_41619_());
		assertEquals(1, dropped(ItemRegistry.IRON_PLATE.get()));
		assertEquals(0, dropped(Items.f_42416_));

		// An item that matches no anvil recipe is put in with the same use and, one tick later,
		// lies beside the anvil.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42584_));
		use(player, pos);
		GameHost.tick(level, 1);
		assertEquals(1, dropped(Items.f_42584_));
	}

	@Test
	void hammerBreaksABlockIntoItsRecipeIngredientsThenRests() {
		// With the chance at 1.0 the test expects the first break to uncraft the block.
		ConfigHandler.COMMON.uncrafthammerchance.set(1.0);
		try {
			ServerPlayer player = player(new ItemStack(ItemRegistry.HAMMER.get()));
			level.m_46597_(pos, BlockRegistry.CASE.get().m_49966_());
			player.f_8941_.m_9280_(pos);
			// The first break leaves pos empty and drops the case's 8 ingredients instead of the
			// case itself.
			assertTrue(level.m_8055_(pos).m_60795_());
			assertEquals(8, dropped(Items.f_42416_));
			assertEquals(0, dropped(BlockRegistry.CASE.get().m_5456_()));
			assertEquals(1, player.m_21205_().m_41773_());

			// on cooldown the block breaks as any other and drops itself, not its ingredients
			level.m_46597_(pos, BlockRegistry.CASE.get().m_49966_());
			player.f_8941_.m_9280_(pos);
			// Inside the cooldown the iron count stays at 8 and one case drops. After COOLDOWN
			// ticks a third break adds another 8, and the total reads 16 because the first drop
			// still lies in range.
			assertEquals(8, dropped(Items.f_42416_));
			assertEquals(1, dropped(BlockRegistry.CASE.get().m_5456_()));
			GameHost.tick(level, HammerItem.COOLDOWN);
			level.m_46597_(pos, BlockRegistry.CASE.get().m_49966_());
			player.f_8941_.m_9280_(pos);
			assertEquals(16, dropped(Items.f_42416_));
		} finally {
			// Runs even when an assertion fails, so the 1.0 chance is not carried into other
			// tests.
			ConfigHandler.COMMON.uncrafthammerchance.set(null);
		}
	}

	@Test
	void hammerFindsNoRecipeForAnUncraftedBlock() {
		HammerItem hammer = (HammerItem) ItemRegistry.HAMMER.get();
		// Both a block with no crafting recipe and the empty stack yield null, while the case
		// yields the recipe with id witherutils:case.
		assertNull(hammer.findMatchingRecipe(level, new ItemStack(BlockRegistry.WITHERSAND.get())));
		assertNull(hammer.findMatchingRecipe(level, ItemStack.f_41583_));
		assertEquals(new ResourceLocation("witherutils", "case"), hammer.findMatchingRecipe(level, new ItemStack(BlockRegistry.CASE.get())).m_6423_());
	}

	@Test
	void handCutterOpensItsMenuWhoseInputMatchesTheLoadedCutterRecipes() {
		ServerPlayer player = player(new ItemStack(ItemRegistry.CUTTER.get()));
		// The stone is put in inventory slot 9, outside slot 0, before the cutter is used.
		player.m_150109_().m_6836_(9, new ItemStack(BlockDecoRegistry.STONE01.get()));
		player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
		WitherCutterContainer menu = assertInstanceOf(WitherCutterContainer.class, player.f_36096_);
		// Quick-moves menu slot 2 while the menu is open, which must not throw.
		menu.m_150399_(2, 0, ClickType.QUICK_MOVE, player);
		// The cutter's static recipe list holds the recipes loaded into the level, including
		// cutter_stone02.
		assertTrue(WitherCutterRecipe.RECIPES.stream().anyMatch(r -> r.m_6423_().equals(new ResourceLocation("witherutils", "cutter_stone02"))));

		menu.container.m_6836_(0, new ItemStack(BlockDecoRegistry.STONE01.get()));
		// orElseThrow fails the test if no cutter recipe matches the container holding stone01.
		// The matching recipe's result is stone02.
		WitherCutterRecipe recipe = level.m_7465_().m_44015_(WitherCutterRecipeType.CUTTER, menu.container, level).orElseThrow();
		assertEquals(BlockDecoRegistry.STONE02.get().m_5456_(), recipe.m_8043_().m_41720_());
		menu.container.m_6836_(0, new ItemStack(BlockDecoRegistry.STONE02.get()));
		// stone02 as input matches nothing, so the stone01 recipe does not run in reverse.
		assertTrue(level.m_7465_().m_44015_(WitherCutterRecipeType.CUTTER, menu.container, level).isEmpty());
	}

	@Test
	void handCutterHandsItsInputBackWhenItsMenuCloses() {
		ServerPlayer player = player(new ItemStack(ItemRegistry.CUTTER.get()));
		player.m_150109_().m_6836_(9, new ItemStack(BlockDecoRegistry.STONE01.get()));
		player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
		WitherCutterContainer menu = (WitherCutterContainer) player.f_36096_;
		// The whole stack from inventory slot 9 is moved into the menu's input slot, leaving slot
		// 9 empty.
		menu.m_38853_(WitherCutterContainer.INPUT_SLOT).m_5852_(player.m_150109_().m_8016_(9));
		// After the menu is closed its container is empty and the stone is back somewhere in the
		// main inventory.
		player.m_6915_();
		assertTrue(menu.container.m_7983_());
		assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == BlockDecoRegistry.STONE01.get().m_5456_()));
	}

	@Test
	void cauldronWorksTheIngredientIntoTheResultWhileWorking() {
		level.m_46597_(pos, BlockRegistry.CAULDRON.get().m_49966_());
		CauldronBlockEntity cauldron = (CauldronBlockEntity) level.m_7702_(pos);
		// Fluid goes in through the up face. If the cauldron had no fluid capability the null
		// result would throw on fill and fail the test.
		IFluidHandler tank = cauldron.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, Direction.UP).orElse(null);
		tank.fill(new FluidStack(FluidRegistry.WITHERWATER.get(), 1000), IFluidHandler.FluidAction.EXECUTE);
		ServerPlayer player = player(new ItemStack(item("minecraft:sand"), 4));
		// The whole stack of 4 sand goes into the cauldron, leaving the hand empty for the later
		// use that takes the result out.
		use(player, pos);
		GameHost.tick(level, 1);
		assertEquals(CauldronBlockEntity.MachineState.WORKING, cauldron.getState());
		assertEquals(4, cauldron.getAmount());
		// The block entity in the client's level must be a separate object, and it must carry the
		// amount of 4 synced from the server.
		CauldronBlockEntity client = (CauldronBlockEntity) net.minecraft.client.Minecraft.m_91087_().f_91073_.m_7702_(pos);
		assertNotSame(cauldron, client);
		assertEquals(4, client.getAmount(), "the client's copy draws the fill level of the recipe's amount");
		// Renders the client copy once at partial tick 0.5 with packed light 0xF000F0 and overlay
		// 0. The test only requires that rendering does not throw.
		new CauldronRenderer(new BlockEntityRendererProvider.Context()).m_6922_(client, 0.5F, new PoseStack(), type -> new BufferBuilder(), 0xF000F0, 0);

		// 1 + 59 = 60 ticks after the use, the input slot and the tank are both empty, so the
		// recipe consumed all 1000 units of fluid.
		GameHost.tick(level, 59);
		assertTrue(cauldron.getItemHandler().getStackInSlot(0).m_41619_());
		assertTrue(cauldron.getFluidTank().isEmpty());
		// This use is made with an empty hand and moves 4 withersand into inventory slot 0. One
		// tick later the cauldron is idle again.
		use(player, pos);
		assertEquals(new ItemStack(BlockRegistry.WITHERSAND.get(), 4).m_41720_(), player.m_150109_().m_8020_(0).m_41720_());
		assertEquals(4, player.m_150109_().m_8020_(0).m_41613_());
		GameHost.tick(level, 1);
		assertEquals(CauldronBlockEntity.MachineState.IDLE, cauldron.getState());
	}

	@Test
	void cauldronWaitsForTheAmountAndTheFluid() {
		level.m_46597_(pos, BlockRegistry.CAULDRON.get().m_49966_());
		CauldronBlockEntity cauldron = (CauldronBlockEntity) level.m_7702_(pos);
		// Inserted directly with no fluid: after 70 ticks the cauldron is still idle and has no
		// recipe.
		cauldron.getItemHandler().insertItem(0, new ItemStack(item("minecraft:sand"), 4), false);
		GameHost.tick(level, 70);
		assertEquals(CauldronBlockEntity.MachineState.IDLE, cauldron.getState());
		assertNull(cauldron.getCurrentRecipe());

		cauldron.getFluidTank().fill(new FluidStack(FluidRegistry.WITHERWATER.get(), 1000), IFluidHandler.FluidAction.EXECUTE);
		// Now there is fluid but one sand fewer, 3 instead of 4. After 70 ticks nothing has
		// started and both the 3 sand and the 1000 units of fluid are untouched.
		cauldron.getItemHandler().extractItem(0, 1, false);
		GameHost.tick(level, 70);
		assertEquals(CauldronBlockEntity.MachineState.IDLE, cauldron.getState());
		assertEquals(3, cauldron.getItemHandler().getStackInSlot(0).m_41613_());
		assertEquals(1000, cauldron.getFluidTank().getFluidAmount());
	}

	@Test
	void jeiPluginRegistersTheCategoriesCatalystsAndRecipes() {
		// Runs the plugin's registration and records the categories, catalysts, recipes and slot
		// layouts it reports.
		JeiHost jei = JeiHost.run(new JEIPlugin());
		List<ResourceLocation> ids = List.of(AnvilRecipeCategory.ID, AlloyRecipeCategory.ID, CauldronRecipeCategory.ID, CutterRecipeCategory.ID);
		// keySet is copied into a list, so the categories must be registered in this exact order.
		assertEquals(ids, List.copyOf(jei.categories.keySet()));
		assertEquals(BlockRegistry.WITHERANVIL.get().m_5456_(), jei.catalysts.get(AnvilRecipeCategory.ID).get(0).m_41720_());
		assertEquals(BlockRegistry.ALLOYFURNACE.get().m_5456_(), jei.catalysts.get(AlloyRecipeCategory.ID).get(0).m_41720_());
		assertEquals(BlockRegistry.CAULDRON.get().m_5456_(), jei.catalysts.get(CauldronRecipeCategory.ID).get(0).m_41720_());
		assertEquals(ItemRegistry.CUTTER.get(), jei.catalysts.get(CutterRecipeCategory.ID).get(0).m_41720_());
		// Each category must receive exactly the level's recipe list for its own recipe type.
		assertEquals(level.m_7465_().m_44013_(WitherRecipeType.WITHERANVIL), jei.recipes.get(AnvilRecipeCategory.ID));
		assertEquals(level.m_7465_().m_44013_(WitherRecipeType.ALLOYFURNACE), jei.recipes.get(AlloyRecipeCategory.ID));
		assertEquals(level.m_7465_().m_44013_(WitherRecipeType.CAULDRON), jei.recipes.get(CauldronRecipeCategory.ID));
		assertEquals(level.m_7465_().m_44013_(WitherCutterRecipeType.CUTTER), jei.recipes.get(CutterRecipeCategory.ID));
		// Each list must be non-empty, so the equality checks above cannot pass with two empty
		// lists.
		for (ResourceLocation id : ids)
			assertFalse(jei.recipes.get(id).isEmpty(), id.toString());
		JeiHost.Slot cauldronInput = jei.layouts.get(CauldronRecipeCategory.ID).get(0).get(0);
		// The cauldron's first recipe shows an input stack of 4, the same amount the cauldron
		// tests need.
		assertEquals(4, cauldronInput.stacks().get(0).m_41613_());
		assertEquals(RecipeIngredientRole.INPUT, jei.layouts.get(CutterRecipeCategory.ID).get(0).get(0).role());

		List<Object> armour = jei.recipes.get(VanillaRecipeCategoryUid.ANVIL);
		// Exactly four recipes go to the vanilla anvil category. Only the first is checked: steel
		// helmet plus basic soul bank gives a helmet with the energy armour enchantment at level
		// 1.
		assertEquals(4, armour.size());
		IJeiAnvilRecipe helmet = (IJeiAnvilRecipe) armour.get(0);
		assertEquals(ItemRegistry.STEELARMOR_HELMET.get(), helmet.getLeftInputs().get(0).m_41720_());
		assertEquals(ItemRegistry.SOULBANKBASIC.get(), helmet.getRightInputs().get(0).m_41720_());
		assertEquals(1, EnchantmentHelper.m_44843_(EnchantRegistry.ENERGY_ARMOR.get(), helmet.getOutputs().get(0)));
	}

	private LootContext lootOf(Entity entity, float roll) {
		// Every nextFloat call returns the given roll, so each random check the loot change makes
		// sees the same value.
		Random random = new Random() {
			@Override public float nextFloat() { return roll; }
		};
		// The context carries only the entity.
		return new LootContext(random, Map.of(LootContextParams.f_81455_, entity));
	}

	@Test
	void witherSkeletonLootGainsOneSkullWithTheConfiguredChance() {
		// Builds a wither skeleton type locally and gives it default attributes before creating an
		// entity from it.
		EntityType<WitherSkeleton> type = EntityType.Builder.<WitherSkeleton>m_20704_(WitherSkeleton::new, MobCategory.MONSTER).m_20712_("wither_skeleton");
		DefaultAttributes.put(type, Monster.m_33035_().m_22265_());
		WitherSkeleton skeleton = type.m_20615_(level);
		double chance = ConfigHandler.COMMON.skulldropchance.get();
		// With a roll of half the configured chance, one skull is added beside the one existing
		// item, giving 2 stacks.
		List<ItemStack> loot = host.modifyLoot(new ArrayList<>(List.of(new ItemStack(Items.f_42416_))), lootOf(skeleton, (float) chance / 2));
		assertEquals(1, loot.stream().filter(s -> s.m_41720_() == Items.f_42679_).count());
		assertEquals(2, loot.size());

		// A roll 0.01 above the chance adds nothing to an empty list.
		assertTrue(host.modifyLoot(new ArrayList<>(), lootOf(skeleton, (float) chance + 0.01F)).isEmpty());
		// At roll 0 a list that already holds a skull stays at one stack, so no second skull is
		// added.
		List<ItemStack> withSkull = host.modifyLoot(new ArrayList<>(List.of(new ItemStack(Items.f_42679_))), lootOf(skeleton, 0.0F));
		assertEquals(1, withSkull.size());
		ServerPlayer other = player(ItemStack.f_41583_);
		// A player as the entity gets nothing even at roll 0.
		assertTrue(host.modifyLoot(new ArrayList<>(), lootOf(other, 0.0F)).isEmpty());
	}

	@Test
	void recipeGeneratorWritesTheHammerAndPlateRecipesWhichTheGameLoads(@TempDir Path out) throws Exception {
		// The five ids must already be among the level's crafting recipes before the generator
		// runs.
		List<ResourceLocation> loaded = level.m_7465_().m_44013_(RecipeType.f_44107_).stream().map(Recipe::m_6423_).toList();
		for (String name : List.of("hammer", "iron_plate", "copper_plate", "lapis_plate", "ender_shard"))
			assertTrue(loaded.contains(new ResourceLocation("witherutils", name)), name);
		GameHost.runData(out);
		JsonObject hammer = json(out, "hammer");
		assertEquals("minecraft:crafting_shaped", hammer.get("type").getAsString());
		// The pattern is compared as Gson's text of the array, so the spaces inside each row
		// count.
		assertEquals("[\"  I\",\"SSI\",\"  I\"]", hammer.get("pattern").toString());
		assertEquals("forge:rods/wooden", hammer.getAsJsonObject("key").getAsJsonObject("S").get("tag").getAsString());
		assertEquals("witherutils:hammer", hammer.getAsJsonObject("result").get("item").getAsString());
		JsonObject plate = json(out, "iron_plate");
		assertEquals("minecraft:crafting_shapeless", plate.get("type").getAsString());
		// The plate is shapeless, with the hammer first and the iron ingot tag second.
		assertEquals("[{\"item\":\"witherutils:hammer\"},{\"tag\":\"forge:ingots/iron\"}]", plate.get("ingredients").toString());
		assertTrue(Files.exists(out.resolve("data/witherutils/recipes/copper_plate.json")));
		assertTrue(Files.exists(out.resolve("data/witherutils/recipes/lapis_plate.json")));
		JsonObject shard = json(out, "ender_shard");
		assertEquals("minecraft:ender_pearl", shard.getAsJsonArray("ingredients").get(1).getAsJsonObject().get("item").getAsString());
		// The ender shard's second ingredient is an ender pearl and its result count is 4.
		assertEquals(4, shard.getAsJsonObject("result").get("count").getAsInt());
	}

	private static JsonObject json(Path out, String name) throws Exception {
		// Reads the generated file data/witherutils/recipes/<name>.json under the output
		// directory.
		return JsonParser.parseString(Files.readString(out.resolve("data/witherutils/recipes/" + name + ".json"))).getAsJsonObject();
	}

	@Test
	void anvilRecipeWithMoreThanOneIngredientIsRefused() {
		JsonObject json = JsonParser.parseString("{\"ingredients\":[{\"item\":\"minecraft:coal\"},{\"item\":\"minecraft:sand\"}],\"hitcounter\":2,\"result\":{\"item\":\"minecraft:glass\"}}").getAsJsonObject();
		// Two ingredients make the serializer return null.
		assertNull(WitherAnvilRecipe.SERIALIZER.m_6729_(new ResourceLocation("witherutils", "two"), json));
		json.remove("ingredients");
		// Without an ingredients key a recipe is still built. Its one ingredient accepts the empty
		// stack and refuses an iron ingot.
		WitherAnvilRecipe<?> empty = WitherAnvilRecipe.SERIALIZER.m_6729_(new ResourceLocation("witherutils", "none"), json);
		assertTrue(empty.matches(ItemStack.f_41583_, empty.m_7527_().get(0)));
		assertFalse(empty.matches(new ItemStack(Items.f_42416_), empty.m_7527_().get(0)));
		// Neither JSON may leave an entry in the host's recipe errors.
		assertTrue(host.recipeErrors.isEmpty(), host.recipeErrors.toString());
	}
}
