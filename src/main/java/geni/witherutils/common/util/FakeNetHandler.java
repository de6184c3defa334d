package geni.witherutils.common.util;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/**
 * The connection of a fake player: nobody is at the other end, so every packet sent to it is
 * dropped.
 */
public class FakeNetHandler extends ServerGamePacketListenerImpl {

	public FakeNetHandler(MinecraftServer server, ServerPlayer player) {
		super(server, new Connection(PacketFlow.CLIENTBOUND), player);
	}

	@Override
	public void m_9829_(Packet<?> packet) {
	}
}
