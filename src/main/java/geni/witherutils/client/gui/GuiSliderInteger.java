/*
 * A slider whose position, from 0 to 1, maps linearly onto min to max. Its label shows the rounded
 * whole value, and each applied change sends that value to the server with the field index and
 * block position.
 */
package geni.witherutils.client.gui;

import geni.witherutils.common.network.PacketTileData;
import geni.witherutils.registry.PacketRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.util.Mth;

/**
 * A slider over a whole-number machine field from min to max; each change is sent to the
 * machine at pos as PacketTileData.
 */
public class GuiSliderInteger extends AbstractSliderButton {

	private final int field;
	private final BlockPos pos;
	private final int min;
	private final int max;

	public GuiSliderInteger(int x, int y, int width, int height, int field, BlockPos pos, int min, int max, int value) {
		// The start value is clamped into range first. For example, min 0, max 20 and value 5 give
		// position 0.25. When min equals max the position is 0, which avoids dividing by zero.
		super(x, y, width, height, new TextComponent(String.valueOf(value)), max == min ? 0 : (double) (Mth.m_14045_(value, min, max) - min) / (max - min));
		this.field = field;
		this.pos = pos;
		this.min = min;
		this.max = max;
		// Sets the label from the rounded value before the first change.
		m_5695_();
	}

	public int getSliderValue() {
		// Rounds to the nearest whole value: with min 0 and max 20, position 0.26 gives 5.2, which
		// rounds to 5.
		return min + (int) Math.round(this.f_93577_ * (max - min));
	}

	@Override
	protected void m_5695_() {
		this.m_93666_(new TextComponent(String.valueOf(getSliderValue())));
	}

	@Override
	protected void m_5697_() {
		PacketRegistry.INSTANCE.sendToServer(new PacketTileData(field, getSliderValue(), pos));
	}
}
