// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent: holds only what this mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;
	private final java.util.List<Component> siblings = new java.util.ArrayList<>();

	public MutableComponent(String text) { this.text = text; }

	/**
	 * The format is ignored here; Minecraft applies it to the style.
	 */
	public MutableComponent m_130940_(ChatFormatting format) {
		return this;
	}

	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	@Override public String getString() { return text + String.join("", siblings.stream().map(Component::getString).toList()); }
	@Override public String toString() { return getString(); }
}
