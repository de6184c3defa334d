/*
 * Gives the wearer of charged armor a limited hover boost while the jump input is held in the air,
 * and draws a bar over the hotbar showing how much of that boost is left. The static tickFlight
 * counter links the two parts. onPlayerTick raises it on each airborne tick with the jump input
 * held and lowers it on each tick without that input. The overlay turns the counter into a fill
 * fraction. The overlay only appears once onRegisterGuiOverlays is subscribed on an event bus and
 * receives the registration event.
 */
package geni.witherutils.common.item.withersteel.armor.upgrades.squidring;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import geni.witherutils.common.helper.VecHelper;
import geni.witherutils.common.item.withersteel.armor.WitherSteelArmorItem;
import geni.witherutils.common.util.UtilEnergy;
import geni.witherutils.common.util.UtilPlayer;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.event.WitherKeyStrokeHandler;
import geni.witherutils.registry.ItemRegistry;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SquidRingUpgrade {

	/**
	 * Counts used flight ticks, from 0 up to getMaxFlightTime(). Because it is static, there is
	 * one value for the whole process, and the overlay reads the same value.
	 */
	public static int tickFlight = 0;

	public static void onPlayerTick(ItemStack itemStack, WitherSteelArmorItem armor, Player player) {
		boolean isJumping = Minecraft.m_91087_().f_91066_.f_92089_.m_90857_();
		boolean onGround = player.m_20096_();

		// Both the charge check and isSquidActive must pass. Otherwise the counter neither rises
		// nor falls, so recovery also pauses.
		if (armor.hasChargeMoreThen(itemStack, ConfigHandler.COMMON.SQUIDJUMP_ENERGY_COST.get()) && WitherKeyStrokeHandler.isSquidActive) {
			// The cap is 200 ticks of boost. After that, holding jump has no effect until the
			// counter drops.
			if (!onGround && isJumping && tickFlight < getMaxFlightTime()) {
				tickFlight++;

				// Keeps x and z and replaces y with 0.9*y+0.1. For example, a y of -0.5 becomes
				// -0.35, and repeated ticks draw y toward 1.0.
				player.m_20334_(player.m_20184_().f_82479_, player.m_20184_().f_82480_ * 0.9 + 0.1,
						player.m_20184_().f_82481_);

				Minecraft mc = Minecraft.m_91087_();

				// Particles are skipped at the MINIMAL setting, but energy is still drawn below.
				if (mc.f_91066_.m_231929_().m_231551_() != ParticleStatus.MINIMAL) {

					Random rand = new Random();
					Vec3 playerPos = player.m_20182_().m_82520_(0D, 0.25D, 0D);

					// Gives a spread in [-0.05, 0.05), shared by the x and z speeds of all four
					// particles this tick.
					float random = (rand.nextFloat() - 0.5F) * 0.1F;

					// Left side
					double[] sneakBonus = player.m_6047_() ? new double[] { -0.3D, -0.1D } : new double[] { 0D, 0D };
					// When m_6047_ is true, both offsets move by -0.3 in z and -0.1 in y before
					// being rotated by f_20883_. The left and right points differ only in the sign
					// of x.
					Vec3 vLeft = VecHelper.rotate(new Vec3(-0.1D, -0.3D + sneakBonus[1], -0D + sneakBonus[0]), player.f_20883_, 0, 0);

					// Right side
					Vec3 vRight = VecHelper.rotate(new Vec3(0.1D, -0.3D + sneakBonus[1], -0D + sneakBonus[0]), player.f_20883_, 0, 0);

					// Spawn particles
					Vec3 v = playerPos.m_82549_(vLeft).m_82549_(player.m_20184_().m_82490_(player.f_20887_));

					// Each side spawns both particle types at one point, with the same downward
					// speed of -0.2.
					player.f_19853_.m_7106_(ParticleTypes.f_123795_, v.f_82479_, v.f_82480_, v.f_82481_, random, -0.2D, random);
					player.f_19853_.m_7106_(ParticleTypes.f_123772_, v.f_82479_, v.f_82480_, v.f_82481_, random, -0.2D, random);

					v = playerPos.m_82549_(vRight).m_82549_(player.m_20184_().m_82490_(player.f_20887_));

					player.f_19853_.m_7106_(ParticleTypes.f_123795_, v.f_82479_, v.f_82480_, v.f_82481_, random, -0.2D, random);
					player.f_19853_.m_7106_(ParticleTypes.f_123772_, v.f_82479_, v.f_82480_, v.f_82481_, random, -0.2D, random);

				}

				// Consume
				UtilEnergy.extractEnergy(itemStack, ConfigHandler.COMMON.SQUIDJUMP_ENERGY_COST.get(), false);

			}
			// Recovery is one tick per tick without the jump input, even in the air. A fully used
			// budget of 200 takes 200 such ticks to refill.
			if (!isJumping && tickFlight > 0) {
				tickFlight--;
			}
		}
	}

	public static int getMaxFlightTime() {
		return 200;
	}

	private static final IGuiOverlay RINGOVERLAY = (gui, matrix, partialTick, width, height) -> {
		Minecraft mc = Minecraft.m_91087_();

		if (mc.f_91074_ == null || !isVisible(mc))
			return;

		for (ItemStack armorstack : UtilPlayer.invArmorStacks(mc.f_91074_)) {
			Item itemType = armorstack.m_41720_();
			if (itemType instanceof WitherSteelArmorItem steelArmor) {
				// Push and pop are paired for every WitherSteelArmorItem piece. Only chargeable
				// boots actually draw.
				matrix.m_85836_();
				if (armorstack.m_150930_(ItemRegistry.STEELARMOR_BOOTS.get()) && steelArmor.isChargeable(armorstack)) {

					RenderSystem.m_157427_(GameRenderer::m_172817_);
					RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);

					RenderSystem.m_157456_(0, Gui.f_93098_);

					GlStateManager.m_84519_(); // enable blend
					// Remaining fraction, clamped to 0..1. With tickFlight 50: 1 - 50/200 = 0.75,
					// so filled = (int)(0.75*183) = 137 pixels.
					float charge = Mth.m_14036_(1F - (float) tickFlight / (float) SquidRingUpgrade.getMaxFlightTime(), 0, 1);

					// Centers a 182-pixel strip on the screen. The top edge sits 57 pixels above
					// the bottom.
					int x = (width / 2) - 91;
					int filled = (int) (charge * 183);
					int top = height - 42 + 3 - 18;

					// The empty strip comes from texture row 84 and the filled part from row 89.
					// Both are 5 pixels tall and taken from the texture bound above.
					Screen.m_93133_(matrix, x, top, 0, 84, 182, 5, 256, 256);
					if (filled > 0) {
						Screen.m_93133_(matrix, x, top, 0, 89, filled, 5, 256, 256);
					}

					GlStateManager.m_84525_();
				}
				matrix.m_85849_();
			}

		}

	};

	@SubscribeEvent
	public void onRegisterGuiOverlays(RegisterGuiOverlaysEvent event) {
		event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "chickenring_hud", RINGOVERLAY);
	}

	/**
	 * Hides the bar while a ChatScreen is open or when either of the two option flags is set.
	 */
	private static boolean isVisible(Minecraft mc) {
		return !(mc.f_91080_ instanceof ChatScreen) && (!mc.f_91066_.f_92062_ && !mc.f_91066_.f_92063_);
	}

}
