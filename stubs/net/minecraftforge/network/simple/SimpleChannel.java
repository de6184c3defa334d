// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel: a loopback channel that hands each message to the handler registered for its class at once.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;

public class SimpleChannel {
	private final ResourceLocation name;
	private final Map<Class<?>, Consumer<Object>> handlers = new HashMap<>();

	public SimpleChannel(ResourceLocation name) { this.name = name; }

	public ResourceLocation getName() { return name; }

	public <MSG> void sendToServer(MSG message) {
		Consumer<Object> handler = handlers.get(message.getClass());
		if (handler == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on " + name);
		handler.accept(message);
	}
}
