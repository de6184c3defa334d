// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent: holds only what this mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;

	public MutableComponent(String text) { this.text = text; }

	public MutableComponent m_130940_(ChatFormatting format) {
		return this;
	}

	@Override public String getString() { return text; }
	@Override public String toString() { return text; }
}
