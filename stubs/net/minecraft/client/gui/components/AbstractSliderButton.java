// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractSliderButton: clicking or dragging sets the value from the mouse x, as in the game.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

/**
 * There is no arrow-key handling or release sound here, whereas the game's slider steps its value
 * with the left and right arrow keys.
 */
public abstract class AbstractSliderButton extends AbstractWidget {
	protected double f_93577_;

	public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
		super(x, y, width, height, message);
		this.f_93577_ = value;
	}

	@Override
	public void m_5716_(double mouseX, double mouseY) { setValueFromMouse(mouseX); }

	@Override
	protected void m_7212_(double mouseX, double mouseY, double dragX, double dragY) {
		setValueFromMouse(mouseX);
		super.m_7212_(mouseX, mouseY, dragX, dragY);
	}

	private void setValueFromMouse(double mouseX) { setValue((mouseX - (f_93620_ + 4)) / (f_93618_ - 8)); }

	private void setValue(double value) {
		double old = f_93577_;
		f_93577_ = Mth.m_14008_(value, 0.0D, 1.0D);
		if (old != f_93577_) m_5697_();
		m_5695_();
	}

	protected abstract void m_5695_();
	protected abstract void m_5697_();
}
