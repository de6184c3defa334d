// Stand-in for Minecraft's net.minecraft.client.KeyboardHandler: holds only what this mod calls (keeps the key-repeat switch).
package net.minecraft.client;

public class KeyboardHandler {
	public boolean sendRepeatsToGui;

	public void m_90926_(boolean repeatEvents) { sendRepeatsToGui = repeatEvents; }
}
