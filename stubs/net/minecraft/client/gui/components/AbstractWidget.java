// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractWidget (with Forge's colour hooks): a clickable rectangle; drawing is inert.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent implements Widget, GuiEventListener {
	public int f_93620_;
	public int f_93621_;
	protected int f_93618_;
	protected int f_93619_;
	protected boolean f_93622_;
	public boolean f_93623_ = true;
	public boolean f_93624_ = true;
	private Component message;
	private int packedFGColor = -1;

	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.f_93620_ = x;
		this.f_93621_ = y;
		this.f_93618_ = width;
		this.f_93619_ = height;
		this.message = message;
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		if (!f_93624_) return;
		f_93622_ = mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
		m_6303_(poseStack, mouseX, mouseY, partialTick);
	}

	public void m_6303_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {}

	public boolean m_198029_() { return f_93622_; }

	public void m_5716_(double mouseX, double mouseY) {}
	protected void m_7212_(double mouseX, double mouseY, double dragX, double dragY) {}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (f_93623_ && f_93624_ && button == 0 && m_5953_(mouseX, mouseY)) {
			// No click sound plays here, whereas the game plays one just before calling onClick.
			m_5716_(mouseX, mouseY);
			return true;
		}
		return false;
	}

	@Override
	public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		if (button != 0) return false;
		m_7212_(mouseX, mouseY, dragX, dragY);
		return true;
	}

	protected boolean m_5953_(double mouseX, double mouseY) {
		return f_93623_ && f_93624_ && mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
	}

	@Override public boolean m_5755_(double mouseX, double mouseY) { return m_5953_(mouseX, mouseY); }

	public int m_5711_() { return f_93618_; }
	public void m_93666_(Component message) { this.message = message; }
	public Component m_6035_() { return message; }

	/**
	 * The colour is stored but never read here, whereas Forge's widget draws its message in this
	 * colour when the value is not -1.
	 */
	public void setFGColor(int color) { packedFGColor = color; }
}
