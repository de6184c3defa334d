// Stand-in for Minecraft's net.minecraft.network.chat.TextComponent (1.18): holds only what this mod calls.
package net.minecraft.network.chat;

public class TextComponent extends MutableComponent {
	public TextComponent(String text) { super(text); }
}
