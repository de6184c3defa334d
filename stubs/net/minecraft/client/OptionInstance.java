// Stand-in for Minecraft's net.minecraft.client.OptionInstance (1.19): holds only what this mod calls.
package net.minecraft.client;

import java.util.function.Supplier;

public class OptionInstance<T> {
	private final Supplier<T> value;

	public OptionInstance(Supplier<T> value) { this.value = value; }

	public T m_231551_() { return value.get(); }
}
