/*
 * Gives the TV a one-line URL editor. init fills a text box from the block entity. Enter, or a
 * click on a small area at the top right, copies the text into the local block entity, sends it to
 * the server in a PacketTileString and closes the screen. Escape closes without saving, and the
 * setting turned on in init is turned off again when the screen is removed.
 */
package geni.witherutils.common.block.smarttv;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.client.gui.widget.TextBoxAutosave;
import geni.witherutils.common.math.Vector2i;
import geni.witherutils.common.network.PacketTileString;
import geni.witherutils.registry.PacketRegistry;
import geni.witherutils.registry.TextureRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.lwjgl.glfw.GLFW;

public class SmartTVScreen extends WitherBaseScreen<SmartTVContainer> {
	private TextBoxAutosave txtString;

	public SmartTVScreen(SmartTVContainer container, Inventory playerInventory, Component titleIn) {
		super(container, playerInventory, titleIn);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// This is turned off again in m_7379_ when the screen is removed, so the two calls must
		// stay paired.
		this.f_96541_.f_91068_.m_90926_(true);
		txtString = new TextBoxAutosave(f_96547_, f_97735_ + 8, f_97736_ + 92, 160, f_97732_.blockentity.m_58899_(), 0);
		// The box allows up to 32767 characters and starts with the saved URL, or empty when none
		// is set.
		txtString.m_94199_(32767);
		txtString.m_94144_(f_97732_.blockentity.getFieldString(0));
		m_142416_(txtString);
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);

		renderBar(ms, mouseX, mouseY, partialTicks, f_97732_.blockentity.isPowered());
		this.m_7025_(ms, mouseX, mouseY);
		txtString.m_6305_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {

		if (key == GLFW.GLFW_KEY_ENTER) {
			String current = txtString.m_94155_();
			// The local copy is set as well as the server's, so the client entity holds the new
			// URL without waiting for a sync.
			m_6262_().blockentity.setFieldString(0, current);
			PacketRegistry.INSTANCE.sendToServer(new PacketTileString(0, current, m_6262_().blockentity.m_58899_()));

			f_96541_.f_91074_.m_6915_();
			return true;
		}

		if (key == GLFW.GLFW_KEY_ESCAPE) {
			f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Only a focused box receives the remaining keys; otherwise they go to the default
		// handling.
		if (txtString.m_93696_()) {
			return txtString.m_7933_(key, scanCode, modifiers);
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		txtString.m_94120_();
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	protected void m_7027_(PoseStack stack, int mouseX, int mouseY) {
	}

	@Override
	protected void m_7286_(PoseStack matrixStack, float partialTicks, int mouseX, int mouseY) {
		drawBackground(matrixStack, TextureRegistry.SMARTTV);
	}

	@Override
	protected String getBarName() {
		return "SmartTV";
	}

	@Override
	protected Vector2i getBackgroundImageSize() {
		return new Vector2i(176, 128);
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {
		// This 15 by 16 area at offset (158, 2) acts like Enter: it saves, sends and closes.
		if (this.m_6774_(158, 2, 15, 16, mouseX, mouseY)) {
			String current = txtString.m_94155_();
			m_6262_().blockentity.setFieldString(0, current);
			PacketRegistry.INSTANCE.sendToServer(new PacketTileString(0, current, m_6262_().blockentity.m_58899_()));

			f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_6375_(mouseX, mouseY, mouseButton);
	}
}
