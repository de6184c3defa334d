package geni.witherutils.client.gui.widget;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.WitherUtils;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;

/**
 * The energy gauge of a machine screen: a bar filled in proportion to energy / max, drawn at
 * (x, y) from the screen's corner (guiLeft, guiTop), with the amount as a tooltip.
 */
public class EnergyBar extends GuiComponent {

	public static final ResourceLocation TEXTURE = WitherUtils.loc("textures/gui/energybar.png");

	private final Screen parent;
	private final int max;
	public int guiLeft;
	public int guiTop;
	public int x = 157;
	public int y = 23;
	public int width = 14;
	public int height = 60;
	public boolean visible = true;

	public EnergyBar(Screen parent, int max) {
		this.parent = parent;
		this.max = max;
	}

	public boolean isMouseover(int mouseX, int mouseY) {
		return guiLeft + x <= mouseX && mouseX <= guiLeft + x + width && guiTop + y <= mouseY && mouseY <= guiTop + y + height;
	}

	/**
	 * The filled height in pixels for that much energy.
	 */
	public int getFilledHeight(int energy) {
		return max <= 0 ? 0 : (int) Math.min(height, (long) height * Math.max(0, energy) / max);
	}

	public void draw(PoseStack ms, int energy) {
		if (!visible)
			return;
		RenderSystem.m_157456_(0, TEXTURE);
		int filled = getFilledHeight(energy);
		this.m_93228_(ms, guiLeft + x, guiTop + y + height - filled, 0, height - filled, width, filled);
	}

	public void renderHoveredToolTip(PoseStack ms, int mouseX, int mouseY, int energy) {
		if (visible && isMouseover(mouseX, mouseY))
			parent.m_96602_(ms, new TextComponent(energy + "/" + max + " FE"), mouseX, mouseY);
	}
}
