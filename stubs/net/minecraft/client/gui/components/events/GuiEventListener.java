// Stand-in for Minecraft's net.minecraft.client.gui.components.events.GuiEventListener: holds only what this mod calls.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
	default boolean m_6375_(double mouseX, double mouseY, int button) { return false; }
	default boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }
	default boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }
	default boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; }
	default boolean m_5534_(char codePoint, int modifiers) { return false; }
	default boolean m_5755_(double mouseX, double mouseY) { return false; }
}
