// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen: holds its widgets and passes mouse and key input to them; drawing is inert.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/**
 * Scrolling is not passed on here, since m_6050_ keeps its false default, whereas Minecraft passes
 * it to the child under the mouse.
 */
public abstract class Screen extends GuiComponent implements Widget, GuiEventListener {
	protected final Component f_96539_;
	private final List<GuiEventListener> children = new ArrayList<>();
	private final List<Widget> renderables = new ArrayList<>();
	protected Minecraft f_96541_;
	protected Font f_96547_;
	public int f_96543_;
	public int f_96544_;

	protected Screen(Component title) { this.f_96539_ = title; }

	public final void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		m_169413_();
		m_7856_();
	}

	protected void m_7856_() {}

	protected <T extends GuiEventListener & Widget> T m_142416_(T widget) {
		renderables.add(widget);
		children.add(widget);
		return widget;
	}

	protected <T extends Widget> T m_169394_(T widget) {
		renderables.add(widget);
		return widget;
	}

	protected void m_169413_() {
		renderables.clear();
		children.clear();
	}

	public List<? extends GuiEventListener> m_6702_() { return children; }

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		for (Widget widget : renderables) widget.m_6305_(poseStack, mouseX, mouseY, partialTick);
	}

	public void m_7333_(PoseStack poseStack) {}
	public void m_96602_(PoseStack poseStack, Component text, int mouseX, int mouseY) {}
	public void m_96597_(PoseStack poseStack, List<Component> lines, int mouseX, int mouseY) {}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		// The child that accepts the click is not made focused or set dragging, unlike Minecraft.
		for (GuiEventListener child : List.copyOf(children))
			if (child.m_6375_(mouseX, mouseY, button)) return true;
		return false;
	}

	@Override
	public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		// Minecraft sends drags only to its focused, dragging child on button 0.
		for (GuiEventListener child : List.copyOf(children))
			if (child.m_5755_(mouseX, mouseY) && child.m_7979_(mouseX, mouseY, button, dragX, dragY)) return true;
		return false;
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// Every child is tried, not only the focused one as in Minecraft, and Escape and Tab get
		// no special handling.
		for (GuiEventListener child : List.copyOf(children))
			if (child.m_7933_(keyCode, scanCode, modifiers)) return true;
		return false;
	}

	@Override
	public boolean m_5534_(char codePoint, int modifiers) {
		for (GuiEventListener child : List.copyOf(children))
			if (child.m_5534_(codePoint, modifiers)) return true;
		return false;
	}

	public void m_7379_() { f_96541_.m_91152_(null); }
	public void m_7861_() {}
}
