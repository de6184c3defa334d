// Stand-in for Forge's net.minecraftforge.network.NetworkEvent: holds only what this mod calls; a packet's context names the player that sent it (null for packets to the client).
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
	public static class Context {
		private final ServerPlayer sender;
		private boolean handled;

		public Context(ServerPlayer sender) { this.sender = sender; }

		public ServerPlayer getSender() { return sender; }

		/** Work is run at once. */
		public CompletableFuture<Void> enqueueWork(Runnable work) {
			work.run();
			return CompletableFuture.completedFuture(null);
		}

		public void setPacketHandled(boolean handled) { this.handled = handled; }
		public boolean getPacketHandled() { return handled; }
	}
}
