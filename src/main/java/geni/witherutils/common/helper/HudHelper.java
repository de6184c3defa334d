package geni.witherutils.common.helper;

import com.mojang.blaze3d.platform.Window;

import geni.witherutils.common.item.base.EnergyItem;
import geni.witherutils.common.util.Util;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

/**
 * Places the armour HUD and gives its energy figures.
 */
public class HudHelper {

	/**
	 * Width in pixels of the full energy strip of the HUD frame.
	 */
	public static final int ENERGY_BAR_WIDTH = 154;

	/**
	 * Anchor of the armour HUD: the lower left corner of the scaled screen, where the boots row
	 * sits. Null while there is no window to draw in.
	 */
	@Nullable
	public static HudPos getHudPos() {
		Window window = Minecraft.m_91087_().m_91268_();
		if (window == null)
			return null;
		return new HudPos(12, window.m_85446_() - 16);
	}

	/**
	 * Filled width of the energy strip, 0 for a stack without energy.
	 */
	public static int getEnergyBarScaled(ItemStack stack) {
		int max = EnergyItem.getMaxStored(stack);
		return max <= 0 ? 0 : (int) ((long) EnergyItem.getStored(stack) * ENERGY_BAR_WIDTH / max);
	}

	/**
	 * The stored energy over the capacity, e.g. "150,000/300K FE".
	 */
	public static String getFuelString(ItemStack stack) {
		return Util.addCommas(EnergyItem.getStored(stack)) + "/" + Util.numFormat(EnergyItem.getMaxStored(stack)) + " FE";
	}

	public static class HudPos {
		public final int x;
		public final int y;

		public HudPos(int x, int y) {
			this.x = x;
			this.y = y;
		}
	}
}
