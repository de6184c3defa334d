// Stand-in for Forge's net.minecraftforge.server.ServerLifecycleHooks: the running server, as the host set it.
package net.minecraftforge.server;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
	@Nullable private static MinecraftServer currentServer;

	@Nullable public static MinecraftServer getCurrentServer() { return currentServer; }

	/** Host side: the server that is now running. */
	public static void setCurrentServer(@Nullable MinecraftServer server) { currentServer = server; }
}
