// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: holds only what this mod calls, and the copies of server blocks the integrated client shows.
package net.minecraft.client.multiplayer;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientLevel extends Level {
	private final Set<BlockPos> shown = new HashSet<>();
	private final Connection connection = new Connection(net.minecraft.network.protocol.PacketFlow.CLIENTBOUND);

	public ClientLevel(ResourceKey<Level> dimension) { super(dimension, true); }

	/** The client's tick of its copies: each block entity's client ticker. */
	public void m_104804_() { m_46463_(); }

	/**
	 * Copies the server's block at pos. When the client first shows it, its block entity gets the
	 * update tag (as with chunk data); after that, the update packet the block entity sends, if any.
	 */
	public void mirror(BlockPos pos, Level server) {
		boolean first = shown.add(pos);
		if (m_8055_(pos) != server.m_8055_(pos)) m_7731_(pos, server.m_8055_(pos), 18);
		BlockEntity source = server.m_7702_(pos);
		BlockEntity copy = m_7702_(pos);
		if (source == null || copy == null) return;
		if (first) {
			copy.handleUpdateTag(source.m_5995_());
		} else {
			Packet<ClientGamePacketListener> packet = source.m_58483_();
			if (packet instanceof ClientboundBlockEntityDataPacket data) copy.onDataPacket(connection, data);
		}
	}
}
