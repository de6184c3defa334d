// Stand-in for Minecraft's net.minecraft.client.gui.screens.ChatScreen: holds only what this mod calls.
package net.minecraft.client.gui.screens;

public class ChatScreen extends Screen {
	public ChatScreen() { super(null); }
}
