// Stand-in for Minecraft's net.minecraft.network.chat.TranslatableComponent (1.18): holds only what this mod calls; the stand-in has no language files, so its text is its key.
package net.minecraft.network.chat;

public class TranslatableComponent extends MutableComponent {
	public TranslatableComponent(String key, Object... args) {
		super(key);
	}
}
