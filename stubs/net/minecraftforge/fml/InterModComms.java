// Stand-in for Forge's net.minecraftforge.fml.InterModComms: keeps the messages sent to other mods until they read them.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms {
	private static final List<IMCMessage> MESSAGES = new ArrayList<>();

	public record IMCMessage(String modId, String method, Supplier<?> messageSupplier) {}

	public static synchronized boolean sendTo(String modId, String method, Supplier<?> thing) {
		MESSAGES.add(new IMCMessage(modId, method, thing));
		return true;
	}

	/** The messages sent to the mod, taken from the queue. */
	public static synchronized Stream<IMCMessage> getMessages(String modId) {
		List<IMCMessage> found = MESSAGES.stream().filter(m -> m.modId().equals(modId)).toList();
		MESSAGES.removeAll(found);
		return found.stream();
	}
}
