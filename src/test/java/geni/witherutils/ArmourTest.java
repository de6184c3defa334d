/*
 * Tests the mod's energy armour in a booted GameHost: each test gets a fresh host, a level, a
 * ground position and a server player standing on it. It builds armour stacks through piece, then
 * checks stored energy, effects, chat messages or drawn text. Some tests change static state
 * shared by the whole run, namely the WitherKeyStrokeHandler flags and a common config value, and
 * restore it in finally blocks. The client-side tests use the LocalPlayer from Minecraft and empty
 * the armour slots they filled once they finish.
 */
package geni.witherutils;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.common.helper.HudHelper;
import geni.witherutils.common.item.base.EnergyItem;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.event.WitherKeyStrokeHandler;
import geni.witherutils.registry.EffectRegistry;
import geni.witherutils.registry.EnchantRegistry;
import geni.witherutils.registry.ItemRegistry;
import geni.witherutils.registry.KeyMappingRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import standin.GameHost;

/** Wither steel armour, its upgrades, hotkeys, effects, the anvil upgrade and the HUD (jobs F1, F2, F3, F5, F7, F11). */
class ArmourTest {
	/**
	 * Static and raised by 10 in boot, so each test's ground is 10 blocks along x from the
	 * previous test's (5010, 5020, ...).
	 */
	private static int nextX = 5000;
	private GameHost host;
	private ServerLevel level;
	private ServerPlayer player;

	@BeforeEach
	void boot() {
		// The order matters: the host gives the level, and the ground must exist before the player
		// is added at its centre (x + 0.5, z + 0.5), at y 65, one above the ground's 64.
		host = GameHost.boot();
		level = host.level(Level.f_46428_);
		BlockPos ground = new BlockPos(nextX += 10, 64, 2000);
		level.m_46597_(ground, Blocks.f_50069_.m_49966_());
		player = host.addPlayer(level, ground.m_123341_() + 0.5, 65, ground.m_123343_() + 0.5);
	}

	/** A piece made with the energy enchantment at the level, the other enchantments, and the energy put in its tag. */
	static ItemStack piece(RegistryObject<Item> item, int level, int energy, RegistryObject<Enchantment>... upgrades) {
		ItemStack stack = new ItemStack(item.get());
		stack.m_41663_(EnchantRegistry.ENERGY_ARMOR.get(), level);
		for (RegistryObject<Enchantment> upgrade : upgrades)
			stack.m_41663_(upgrade.get(), 1);
		// The energy goes straight into the tag under EnergyItem.NBT_ENERGY, after the
		// enchantments are added; later asserts read it back through EnergyItem.getStored.
		stack.m_41784_().m_128405_(EnergyItem.NBT_ENERGY, energy);
		return stack;
	}

	@Test
	void energyArmourHoldsEnergyPaysDamageWithItAndEquipsOnUse() {
		// The creative tab's last entry for the helmet must be the fully upgraded one: energy
		// level 3 plus solar power. Its capacity of 300,000 matches 100,000 per level, as the
		// level-2 chest's 200,000 below also shows.
		NonNullList<ItemStack> tab = NonNullList.m_122779_();
		ItemRegistry.STEELARMOR_HELMET.get().m_6787_(WitherUtils.TABWU_ITEMS, tab);
		ItemStack listed = tab.get(tab.size() - 1);
		assertEquals(3, EnchantmentHelper.m_44843_(EnchantRegistry.ENERGY_ARMOR.get(), listed));
		assertEquals(1, EnchantmentHelper.m_44843_(EnchantRegistry.SOLAR_POWER.get(), listed));
		assertEquals(300_000, EnergyItem.getMaxStored(listed));

		ItemStack chest = piece(ItemRegistry.STEELARMOR_CHEST, 2, 100_000);
		assertEquals(200_000, EnergyItem.getMaxStored(chest));
		player.m_21008_(InteractionHand.MAIN_HAND, chest);
		// Using the chest from the main hand must move it into the chest slot and leave the hand
		// empty.
		chest.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
		assertSame(ItemRegistry.STEELARMOR_CHEST.get(), player.m_6844_(EquipmentSlot.CHEST).m_41720_());
		assertTrue(player.m_21205_().m_41619_());

		ItemStack worn = player.m_6844_(EquipmentSlot.CHEST);
		// An 8-point hit must cost 660 FE (2 × 330). The message ties this to the piece's transfer
		// rate rather than the hit's full 20000 FE. The level-2 enchantment cancels the 2 points
		// of wear, so damage stays 0.
		player.m_6469_(DamageSource.m_19370_(new LivingEntity(level)), 8.0F);
		assertEquals(100_000 - 2 * 330, EnergyItem.getStored(worn), "the hit's 20000 FE, taken at the piece's transfer rate");
		assertEquals(0, worn.m_41773_(), "2 points of wear less the enchantment level");
	}

	@Test
	void nightVisionUsesEnergyWhileItsHotkeyFlagIsOn() {
		player.m_8061_(EquipmentSlot.HEAD, piece(ItemRegistry.STEELARMOR_HELMET, 1, 5_000, EnchantRegistry.NIGHT_VISION));
		// With the flag on, one tick must give the effect and cost exactly 1 FE (5,000 to 4,999).
		WitherKeyStrokeHandler.visionOn = true;
		GameHost.tick(level, 1);
		assertTrue(player.m_21023_(MobEffects.f_19611_));
		assertEquals(4_999, EnergyItem.getStored(player.m_6844_(EquipmentSlot.HEAD)));
		// With the flag off, the effect must go and no energy is spent. The finally block sets the
		// flag back to true, because it is static and later tests expect it on.
		try {
			WitherKeyStrokeHandler.visionOn = false;
			GameHost.tick(level, 1);
			assertFalse(player.m_21023_(MobEffects.f_19611_));
			assertEquals(4_999, EnergyItem.getStored(player.m_6844_(EquipmentSlot.HEAD)));
		} finally {
			WitherKeyStrokeHandler.visionOn = true;
		}
	}

	@Test
	void featherFallChestCapsTheFallAndSlowsIt() {
		// Each of the four effects must be registered under the mod's own namespace.
		for (String effect : List.of("fear", "featherfalling", "solarpower", "spikepower"))
			assertTrue(ForgeRegistries.MOB_EFFECTS.containsKey(WitherUtils.loc(effect)), effect);
		// The player starts high, moving down at speed 1 with fall distance 3. The first tick
		// gives the effect, and the second shows the caps named in the messages below.
		player.m_6034_(player.m_20185_(), 200, 0.5);
		player.m_20334_(0, -1.0, 0);
		player.f_19789_ = 3.0F;
		player.m_8061_(EquipmentSlot.CHEST, piece(ItemRegistry.STEELARMOR_CHEST, 1, 5_000, EnchantRegistry.FEATHER_FALL));
		GameHost.tick(level, 1);
		assertTrue(player.m_21023_(EffectRegistry.FEATHERFALLING.get()));
		GameHost.tick(level, 1);
		assertTrue(player.f_19789_ < 3.0F, "fall distance capped at 2.5 before the tick's fall");
		assertTrue(player.m_20184_().f_82480_ > -0.5, "fall speed held to 0.32 before gravity");
		assertTrue(EnergyItem.getStored(player.m_6844_(EquipmentSlot.CHEST)) < 5_000);
	}

	@Test
	void solarPowerChargesTheEnergyItemsCarried() {
		player.m_8061_(EquipmentSlot.HEAD, piece(ItemRegistry.STEELARMOR_HELMET, 1, 50_000, EnchantRegistry.SOLAR_POWER));
		ItemStack shield = new ItemStack(ItemRegistry.ENERGYSHIELD.get());
		// The shield sits in inventory slot 5, not an armour slot, to show that carried energy
		// items are charged.
		player.m_150109_().f_35974_.set(5, shield);
		// A config value of 0 turns solar off, so two ticks leave the shield empty. The finally
		// block sets it to null to reset the config before the charging half runs.
		ConfigHandler.COMMON.SOLAR_ENERGY_IN.set(0);
		try {
			GameHost.tick(level, 2);
			assertEquals(0, EnergyItem.getStored(shield), "energyin 0: solar is disabled");
		} finally {
			ConfigHandler.COMMON.SOLAR_ENERGY_IN.set(null);
		}
		GameHost.tick(level, 2);
		assertTrue(player.m_21023_(EffectRegistry.SOLARPOWER.get()));
		assertTrue(EnergyItem.getStored(shield) > 0);
		assertEquals(50_000, EnergyItem.getStored(player.m_6844_(EquipmentSlot.HEAD)), "steel armour is not charged by the effect");
	}

	@Test
	void spikePowerRaisesMeleeDamagePaidByTheHelmet() {
		player.m_8061_(EquipmentSlot.HEAD, piece(ItemRegistry.STEELARMOR_HELMET, 1, 100_000, EnchantRegistry.SPIKE_POWER));
		GameHost.tick(level, 1);
		assertTrue(player.m_21023_(EffectRegistry.SPIKEPOWER.get()));
		boolean raised = false;
		// Five fresh targets each take a 10-point hit from the player. No hit may leave more than
		// 10 health, and at least one must leave less, so the raise need not apply on every hit.
		for (int i = 0; i < 5; i++) {
			LivingEntity target = new LivingEntity(level);
			target.m_6469_(DamageSource.m_19344_(player), 10.0F);
			assertTrue(target.m_21223_() <= 10.0F);
			raised |= target.m_21223_() < 10.0F;
		}
		assertTrue(raised);
		assertTrue(EnergyItem.getStored(player.m_6844_(EquipmentSlot.HEAD)) < 100_000);
	}

	@Test
	void hotkeysToggleTheWornUpgrades() {
		List<Integer> keys = host.keyMappings.getMappings().stream().map(k -> k.getKey().m_84873_()).toList();
		// Key codes 72, 74 and 76 are H, J and L.
		assertTrue(keys.containsAll(List.of(72, 74, 76)), "H, J and L");
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		try {
			client.m_8061_(EquipmentSlot.HEAD, piece(ItemRegistry.STEELARMOR_HELMET, 1, 0, EnchantRegistry.NIGHT_VISION));
			// Pressing with the upgrade worn turns the flag from its default true to false and
			// shows the disabled message.
			press(KeyMappingRegistry.VISION);
			assertFalse(WitherKeyStrokeHandler.visionOn);
			assertEquals("Night Vision: disabled", last(client));

			client.m_8061_(EquipmentSlot.HEAD, piece(ItemRegistry.STEELARMOR_HELMET, 1, 0));
			// Without the upgrade the flag stays false and only the not-found message is shown.
			press(KeyMappingRegistry.VISION);
			assertFalse(WitherKeyStrokeHandler.visionOn);
			assertEquals("Night Vision Upgrade not found.", last(client));

			client.m_8061_(EquipmentSlot.LEGS, piece(ItemRegistry.STEELARMOR_LEGGINGS, 1, 0, EnchantRegistry.SPRINTING));
			press(KeyMappingRegistry.SPEED);
			assertEquals("Sprinting: disabled", last(client));
			client.m_8061_(EquipmentSlot.FEET, piece(ItemRegistry.STEELARMOR_BOOTS, 1, 0, EnchantRegistry.JUMPING));
			press(KeyMappingRegistry.JUMPDBL);
			assertEquals("Jumping: disabled", last(client));
			assertFalse(WitherKeyStrokeHandler.speedOn || WitherKeyStrokeHandler.jumpDoubleOn);
		} finally {
			// All three static flags go back to true and the armour slots are emptied, so other
			// tests see the default state.
			WitherKeyStrokeHandler.visionOn = WitherKeyStrokeHandler.speedOn = WitherKeyStrokeHandler.jumpDoubleOn = true;
			for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.LEGS, EquipmentSlot.FEET))
				client.m_8061_(slot, ItemStack.f_41583_);
		}
	}

	private static void press(KeyMapping key) {
		// The key is marked through KeyMapping's static method, then a ClientTickEvent with phase
		// END is posted on the Forge bus so handlers see the press within the call.
		KeyMapping.m_90835_(key.getKey());
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	private static String last(LocalPlayer player) {
		List<Component> shown = player.shownMessages;
		// Returns the newest shown message. It throws IndexOutOfBoundsException if none was shown.
		return shown.get(shown.size() - 1).getString();
	}

	@Test
	void anvilAddsNightVisionToAPoweredHelmetForFourLevels() {
		BlockPos anvil = player.m_142538_().m_142082_(1, 0, 0);
		level.m_46597_(anvil, Blocks.f_50322_.m_49966_());
		// The player gets 5 levels; the check below expects 4 to be paid, leaving 1.
		player.m_6749_(5);
		PlayerActions.use(player, ItemStack.f_41583_, anvil, Direction.UP);
		AbstractContainerMenu menu = player.f_36096_;
		menu.m_38853_(0).m_5852_(piece(ItemRegistry.STEELARMOR_HELMET, 1, 1_000));
		menu.m_38853_(1).m_5852_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "golden_carrot")), 3));
		// Shift-clicking the output slot (2) must land the helmet in inventory slot 8 with night
		// vision 1 and use one of the three golden carrots.
		menu.m_150399_(2, 0, ClickType.QUICK_MOVE, player);
		assertEquals(1, EnchantmentHelper.m_44843_(EnchantRegistry.NIGHT_VISION.get(), player.m_150109_().m_8020_(8)), "shift-clicked to the hotbar's end");
		assertEquals(1, player.f_36078_, "4 of the 5 levels paid");
		assertEquals(2, menu.m_38853_(1).m_7993_().m_41613_());

		// A helmet that already has night vision must give an empty output slot.
		menu.m_38853_(0).m_5852_(piece(ItemRegistry.STEELARMOR_HELMET, 1, 1_000, EnchantRegistry.NIGHT_VISION));
		assertTrue(menu.m_38853_(2).m_7993_().m_41619_(), "a helmet that has it already gets no output");
	}

	@Test
	void armourHudDrawsEachPiecesEnergy() {
		// The test is skipped instead of failing when the HUD handler class cannot be loaded.
		assumeTrue(exists("geni.witherutils.event.WitherHudEvents"), "the HUD handler builds once the machine base's WitherBlockEntity is merged");
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		ItemStack helmet = piece(ItemRegistry.STEELARMOR_HELMET, 2, 150_000);
		ItemStack boots = piece(ItemRegistry.STEELARMOR_BOOTS, 1, 0);
		try {
			client.m_8061_(EquipmentSlot.HEAD, helmet);
			client.m_8061_(EquipmentSlot.FEET, boots);
			List<String> drawn = Minecraft.m_91087_().f_91062_.drawn;
			// Cleared first so the list holds only what this overlay event draws.
			drawn.clear();
			MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new PoseStack(), 0, Minecraft.m_91087_().m_91268_(), RenderGameOverlayEvent.ElementType.ALL));
			// The boots are drawn before the helmet. The capacity is shortened to K while the
			// stored amount keeps its separators, as in "150,000/200K FE" for level 2 holding
			// 150,000. The second entry must match HudHelper.getFuelString.
			assertEquals(List.of("0/100K FE", "150,000/200K FE"), drawn);
			assertEquals(HudHelper.getFuelString(helmet), drawn.get(1));
		} finally {
			client.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
			client.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
		}
	}

	/**
	 * Class.forName also initialises the class. Only ClassNotFoundException gives false; any other
	 * loading error propagates and fails the test.
	 */
	private static boolean exists(String name) {
		try {
			Class.forName(name);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}
}
