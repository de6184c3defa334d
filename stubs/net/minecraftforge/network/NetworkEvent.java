// Stand-in for Forge's net.minecraftforge.network.NetworkEvent: holds only the Context the mod's handlers read.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
	/** A message's context in the loopback: its direction and, towards the server, the sending player; queued work runs at once. */
	public static class Context {
		private final NetworkDirection direction;
		@Nullable private final ServerPlayer sender;
		private boolean handled;

		public Context(NetworkDirection direction, @Nullable ServerPlayer sender) {
			this.direction = direction;
			this.sender = sender;
		}

		public NetworkDirection getDirection() { return direction; }
		@Nullable public ServerPlayer getSender() { return sender; }

		public CompletableFuture<Void> enqueueWork(Runnable work) {
			work.run();
			return CompletableFuture.completedFuture(null);
		}

		public void setPacketHandled(boolean handled) { this.handled = handled; }
		public boolean getPacketHandled() { return handled; }
	}
}
