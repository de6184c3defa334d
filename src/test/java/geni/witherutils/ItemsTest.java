/*
 * Tests the mod's items and enchantments in a booted game host. Before each test, boot lays a
 * single floor block at a fresh x. Each test builds stacks from the registries and calls item
 * methods directly, mostly with a server player standing on that block. It then asserts on health,
 * stack damage, effects, block state or registry contents. Two tests change shared global state,
 * the client's server player and the mod list, and reset it in a finally block so later tests
 * start clean.
 */
package geni.witherutils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.buuz135.industrial.IndustrialForegoing;

import geni.witherutils.base.common.config.common.IntegrationConfig;
import geni.witherutils.capabilities.CapabilityRegistry;
import geni.witherutils.capabilities.soulbank.ISoulBank;
import geni.witherutils.common.base.WitherBlockHorizontal;
import geni.witherutils.common.enchant.SpikesEnchantment;
import geni.witherutils.common.item.base.EnergyItem;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.EnchantRegistry;
import geni.witherutils.registry.ItemRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import standin.GameHost;

/** Enchantments, shields, wrench, ingot, soul bank and the Industrial Foregoing fertilizer (jobs F4, F6, F8, F9, F10). */
class ItemsTest extends Lane {
	/**
	 * Static, so it carries over between tests. Each boot moves it 10 blocks further along x, so
	 * every test gets ground no earlier test has touched.
	 */
	private static int nextX = 6000;

	@BeforeEach
	void boot() {
		// The increment runs before use, so the first test's ground is at x 6010 and the next at
		// 6020. Offsets of 0..0 on both axes lay only the ground block itself.
		lay(new BlockPos(nextX += 10, 64, 6000), Blocks.f_50069_, 0, 0, 0, 0);
	}

	private ServerPlayer player() {
		// Centres the player over the ground block at y 65, one above the floor at 64.
		return host.addPlayer(level, ground.m_123341_() + 0.5, 65, ground.m_123343_() + 0.5);
	}

	@Test
	void allEightEnchantmentsAreRegisteredWithCategoryAndMaxLevel() {
		// Counts the registered enchantments whose key yields the mod id string. Exactly eight
		// must match, so adding or removing one of the mod's enchantments breaks this line.
		assertEquals(8, ForgeRegistries.ENCHANTMENTS.getValues().stream().filter(e -> ForgeRegistries.ENCHANTMENTS.getKey(e).m_135827_().equals("witherutils")).count());
		Item helmet = ItemRegistry.STEELARMOR_HELMET.get(), shield = ItemRegistry.ROTTENSHIELD.get(), wrench = ItemRegistry.WRENCH.get();
		// All six listed enchantments must accept the helmet and reject the shield.
		for (RegistryObject<Enchantment> armour : List.of(EnchantRegistry.FEATHER_FALL, EnchantRegistry.JUMPING, EnchantRegistry.NIGHT_VISION, EnchantRegistry.SOLAR_POWER, EnchantRegistry.SPRINTING, EnchantRegistry.SQUID_JUMP)) {
			assertTrue(armour.get().f_44672_.m_7454_(helmet));
			assertFalse(armour.get().f_44672_.m_7454_(shield));
		}
		assertTrue(EnchantRegistry.SPIKES.get().f_44672_.m_7454_(shield));
		assertFalse(EnchantRegistry.SPIKES.get().f_44672_.m_7454_(helmet));
		assertTrue(EnchantRegistry.ENERGY_ARMOR.get().f_44672_.m_7454_(wrench));
		assertFalse(EnchantRegistry.ENERGY_ARMOR.get().f_44672_.m_7454_(helmet));
		// The two lists are compared in order: the first three enchantments must report 3 and the
		// remaining five 1. Reorder both lists together.
		assertEquals(List.of(3, 3, 3, 1, 1, 1, 1, 1), List.of(EnchantRegistry.ENERGY_ARMOR, EnchantRegistry.SOLAR_POWER, EnchantRegistry.SPIKES, EnchantRegistry.FEATHER_FALL,
				EnchantRegistry.JUMPING, EnchantRegistry.NIGHT_VISION, EnchantRegistry.SPRINTING, EnchantRegistry.SQUID_JUMP).stream().map(e -> e.get().m_6586_()).toList());
	}

	@Test
	void raisedSpikedShieldHurtsTheAttacker() {
		ServerPlayer player = player();
		ItemStack shield = new ItemStack(ItemRegistry.ROTTENSHIELD.get());
		// Level 5 is the case the assertion message below says always hits.
		shield.m_41663_(EnchantRegistry.SPIKES.get(), 5);
		player.m_21008_(InteractionHand.MAIN_HAND, shield);
		// The shield is used before the hit arrives, which is the raised-shield case the test is
		// named for.
		shield.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
		LivingEntity attacker = new LivingEntity(level);
		player.m_6469_(DamageSource.m_19370_(attacker), 5.0F);
		// The message gives a level-5 hit of 2 to 5. The window of 15 to 18 allows exactly that
		// range below a full 20.
		assertTrue(attacker.m_21223_() <= 18.0F && attacker.m_21223_() >= 15.0F, "level 5 always hits, for 2 to 5");
	}

	@Test
	void spikesChanceAndDamageFollowTheLevel() {
		// Seed 1 makes the 1000 draws repeatable, so the 150..250 window around the expected 200
		// (20 % of 1000) cannot flake. Changing the seed or the number of draws can move the
		// count.
		Random random = new Random(1);
		assertFalse(SpikesEnchantment.shouldHit(0, random));
		long hits = java.util.stream.IntStream.range(0, 1000).filter(i -> SpikesEnchantment.shouldHit(1, random)).count();
		assertTrue(hits > 150 && hits < 250, "20 % at level 1: " + hits);
		// Both levels draw from the same seeded Random after the 1000 draws above, and both must
		// come out as 2.
		assertEquals(2, SpikesEnchantment.getDamage(1, random));
		assertEquals(2, SpikesEnchantment.getDamage(2, random));
	}

	@Test
	void witherShieldBlocksLikeAShield() {
		ServerPlayer player = player();
		ItemStack shield = new ItemStack(ItemRegistry.ROTTENSHIELD.get());
		player.m_21008_(InteractionHand.OFF_HAND, shield);
		shield.m_41720_().m_7203_(level, player, InteractionHand.OFF_HAND);
		assertTrue(player.m_21254_());
		LivingEntity inFront = new LivingEntity(level);
		// The attacker stands 2 blocks along +z from the player.
		inFront.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_() + 2);
		// The hurt call must report false and leave health at 20, so the whole hit was blocked.
		assertFalse(player.m_6469_(DamageSource.m_19370_(inFront), 5.0F));
		assertEquals(20.0F, player.m_21223_());
		// The expected wear is tied to the 5.0F hit on the line above; changing that amount
		// changes this number too.
		assertEquals(7, shield.m_41773_(), "a blocked 5 wears it 1 + 5, and one more for the wither shield");
		assertTrue(shield.m_41720_().m_142522_(shield));
		assertEquals(6927359, shield.m_41720_().m_142159_(shield));
	}

	@Test
	void energyShieldBlocksOnlyWhilePowered() {
		ServerPlayer player = player();
		ItemStack shield = new ItemStack(ItemRegistry.ENERGYSHIELD.get());
		player.m_21008_(InteractionHand.MAIN_HAND, shield);
		shield.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
		// With no energy stored, the use call must not start using the item. The warning must then
		// be the player's latest shown message, matched exactly, including case and punctuation.
		assertFalse(player.m_6117_());
		assertEquals("Warning! Shield is unpowered. you cannot Block.", player.shownMessages.get(player.shownMessages.size() - 1).getString());

		// Writes 50,000 straight into the stack's tag, half of the 100,000 capacity checked below,
		// so the second use finds power.
		shield.m_41784_().m_128405_(EnergyItem.NBT_ENERGY, 50_000);
		shield.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
		assertTrue(player.m_21254_());
		assertEquals(100_000, EnergyItem.getMaxStored(shield));
		// Expects 6 at this half charge; changing the stored amount above changes this value.
		assertEquals(6, shield.m_41720_().m_142158_(shield));
	}

	@Test
	void wrenchTurnsAWitherBlockOnTheServer() {
		BlockPos pos = ground.m_7494_();
		level.m_46597_(pos, BlockRegistry.METALFLOOR.get().m_49966_());
		// The block is set in both the server level and the client level because the wrench is
		// used through the client player.
		Minecraft.m_91087_().f_91073_.m_46597_(pos, BlockRegistry.METALFLOOR.get().m_49966_());
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		client.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
		client.m_146926_(90.0F);
		ItemStack wrench = new ItemStack(ItemRegistry.WRENCH.get());
		client.m_21008_(InteractionHand.MAIN_HAND, wrench);
		// Links a server player to the client only for this use. The finally block clears that
		// link and empties the client's hand so no later test sees either.
		net.minecraft.client.Minecraft.m_91087_().serverPlayer = player();
		try {
			// The hit vector is the centre of the block's top face (position plus 0.5, 1, 0.5),
			// face UP, not inside the block.
			wrench.m_41661_(new UseOnContext(client, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_.m_82520_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false)));
		} finally {
			net.minecraft.client.Minecraft.m_91087_().serverPlayer = null;
			client.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		}
		// The check reads the server level, so the use made on the client must have reached the
		// server's block.
		assertEquals(Direction.EAST, level.m_8055_(pos).m_61143_(WitherBlockHorizontal.FACING));

		// The wrench returns itself as its container item with 0 damage, so crafting with it
		// leaves an unworn wrench behind.
		ItemStack remainder = wrench.m_41720_().getContainerItem(wrench);
		assertTrue(wrench.m_41720_().hasContainerItem(wrench));
		assertSame(ItemRegistry.WRENCH.get(), remainder.m_41720_());
		assertEquals(0, remainder.m_41773_());
	}

	@Test
	void carriedIngotSlowsAndSoulBankHasItsBase() {
		ServerPlayer player = player();
		// Puts the ingot at index 20 of the inventory list. One tick must be enough for the effect
		// to be applied.
		player.m_150109_().f_35974_.set(20, new ItemStack(ItemRegistry.WITHERSTEELINGOT.get()));
		GameHost.tick(level, 1);
		assertTrue(player.m_21023_(MobEffects.f_19597_));

		ItemStack bank = new ItemStack(ItemRegistry.SOULBANKBASIC.get());
		// The -1 fallback applies only when the stack lacks the soul bank capability, so a missing
		// capability fails as a wrong value instead of an exception.
		assertEquals(1.0F, bank.getCapability(CapabilityRegistry.SOULBANK).map(ISoulBank::getBase).orElse(-1.0F));
	}

	@Test
	void fertilizerIsOfferedToIndustrialForegoingOnlyWhenEnabled() {
		// Makes the other mod count as loaded, then registers its items so its fertilizer registry
		// exists to receive messages.
		ModList.set(new ModList(Set.of(IndustrialForegoing.MODID)));
		IndustrialForegoing.registerItems();
		try {
			// Disabled case: posting the enqueue event and processing messages must leave the
			// fertilizer registry empty.
			IntegrationConfig.ENABLEINDUSTRIALFOREGOING.set(false);
			host.modBus.post(new InterModEnqueueEvent());
			IndustrialForegoing.processIMC();
			assertTrue(IndustrialForegoing.FERTILIZERS.getValues().isEmpty());

			IntegrationConfig.ENABLEINDUSTRIALFOREGOING.set(true);
			host.modBus.post(new InterModEnqueueEvent());
			IndustrialForegoing.processIMC();
			// Because the disabled pass added nothing, exactly one fertilizer must now come from
			// the enabled pass.
			assertEquals(1, IndustrialForegoing.FERTILIZERS.getValues().size());
		} finally {
			// Resets the mod list to empty so later tests do not see the other mod as loaded.
			ModList.set(new ModList(Set.of()));
		}
	}
}
