// Stand-in for Minecraft's net.minecraft.network.chat.Component: holds only what this mod calls.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static MutableComponent m_237115_(String key) { return new TranslatableComponent(key); }
	static MutableComponent m_237110_(String key, Object... args) { return new TranslatableComponent(key, args); }
}
