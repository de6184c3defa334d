// Stand-in for Minecraft's net.minecraft.network.chat.Component: holds only what this mod calls.
package net.minecraft.network.chat;

public interface Component {
	String getString();
}
