package geni.witherutils.client.gui.button;

import javax.annotation.Nullable;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.TextComponent;

/**
 * A machine screen's button with a text label and an optional tooltip, which the screen shows
 * while the button is hovered.
 */
public class ButtonMachine extends Button {

	@Nullable
	private String tooltip;

	public ButtonMachine(int x, int y, int width, int height, String label, Button.OnPress onPress) {
		super(x, y, width, height, new TextComponent(label), onPress);
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	@Nullable
	public String getTooltip() {
		return tooltip;
	}
}
