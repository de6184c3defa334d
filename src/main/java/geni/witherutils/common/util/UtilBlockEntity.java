package geni.witherutils.common.util;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class UtilBlockEntity {

	/**
	 * Sends the block entity's own update packet to the players that see it.
	 */
	public static void sendBlockEntityToClients(BlockEntity blockEntity) {
		sendUpdatePacket(blockEntity);
	}

	/**
	 * Sends an update packet for the provided tileEntity
	 *
	 * @param tileEntity
	 */
	public static void sendUpdatePacket(BlockEntity tileEntity) {
		// The packet may be null, in which case nothing is sent.
		Packet<ClientGamePacketListener> packet = tileEntity.m_58483_();

		if (packet != null) {
			sendUpdatePacket(tileEntity.m_58904_(), tileEntity.m_58899_(), packet);
		}
	}

	/**
	 * Sends an update packet for the provided tileEntity with the provided compound
	 *
	 * @param blockEntity
	 * @param compound
	 */
	public static void sendUpdatePacket(BlockEntity blockEntity, CompoundTag compound) {
		// Write the Id and position into the compound to direct the packet to the
		// correct entity
		addIdAndPosition(blockEntity, compound);

		// Build the packet
		ClientboundBlockEntityDataPacket packet = ClientboundBlockEntityDataPacket.m_195642_(blockEntity, e -> compound);

		// The packet carries the caller's own compound with id and position added, so the caller's
		// tag is changed in place.
		sendUpdatePacket(blockEntity.m_58904_(), blockEntity.m_58899_(), packet);
	}

	/**
	 * Sends an update packet for the provided tileEntity with the provided compound
	 *
	 * @param blockEntity
	 * @param compound
	 */
	public static void sendUpdatePacketSimple(BlockEntity blockEntity, CompoundTag compound) {
		// Write the Id and position into the compound to direct the packet to the
		// correct entity
		ResourceLocation id = BlockEntityType.m_58954_(blockEntity.m_58903_());
		// Writes id, x, y and z straight into the caller's compound, changing that tag in place.
		compound.m_128359_("id", id.toString());
		compound.m_128405_("x", blockEntity.m_58899_().m_123341_());
		compound.m_128405_("y", blockEntity.m_58899_().m_123342_());
		compound.m_128405_("z", blockEntity.m_58899_().m_123343_());

		// Build the packet
		ClientboundBlockEntityDataPacket packet = ClientboundBlockEntityDataPacket.m_195642_(blockEntity, e -> compound);
		sendUpdatePacket(blockEntity.m_58904_(), blockEntity.m_58899_(), packet);

	}

	/**
	 * Sends a packet to the client
	 *
	 * @param level
	 * @param pos
	 * @param packet
	 */
	private static void sendUpdatePacket(Level level, BlockPos pos, Packet<ClientGamePacketListener> packet) {
		// On a client level this does nothing. Packets go only to the players the chunk map
		// returns for the chunk holding pos.
		if (level instanceof ServerLevel) {
			ServerLevel server = (ServerLevel) level;
			List<ServerPlayer> players = server.m_7726_().f_8325_.m_183262_(new ChunkPos(pos), false);
			// Every player in the list receives the same packet instance.
			players.forEach(player -> player.f_8906_.m_9829_(packet));
		}
	}

	private static void addIdAndPosition(BlockEntity blockEntity, CompoundTag tag) {
		ResourceLocation id = BlockEntityType.m_58954_(blockEntity.m_58903_());
		// With no registered id the tag is left untouched, but the caller still builds and sends
		// the packet.
		if (id != null) {
			tag.m_128359_("id", id.toString());
			tag.m_128405_("x", blockEntity.m_58899_().m_123341_());
			tag.m_128405_("y", blockEntity.m_58899_().m_123342_());
			tag.m_128405_("z", blockEntity.m_58899_().m_123343_());
		}
	}

}
