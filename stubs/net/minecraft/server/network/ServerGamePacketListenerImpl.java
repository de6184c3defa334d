// Stand-in for Minecraft's net.minecraft.server.network.ServerGamePacketListenerImpl: keeps the packets sent to its player.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final List<Packet<?>> sent = new ArrayList<>();

	public ServerGamePacketListenerImpl() {}
	public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) {}

	/**
	 * Only appended to sent; Minecraft sends it over the connection.
	 */
	public void m_9829_(Packet<?> packet) { sent.add(packet); }
}
