// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel: a loopback channel that hands each message to the handler registered for its class at once.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import standin.GameHost;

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

	/** Registers a message: sending it encodes, decodes and handles it at once, as sent by the host's connected player. */
	@SuppressWarnings("unchecked")
	public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
		handlers.put(type, message -> {
			FriendlyByteBuf buf = new FriendlyByteBuf();
			encoder.accept((MSG) message, buf);
			NetworkEvent.Context context = new NetworkEvent.Context(GameHost.connection());
			handler.accept(decoder.apply(buf), () -> context);
		});
	}
}
