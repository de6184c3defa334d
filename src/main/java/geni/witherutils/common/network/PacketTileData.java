package geni.witherutils.common.network;

import java.util.function.Supplier;

import geni.witherutils.common.base.WitherBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sets an int field of the machine at pos on the server, sent by its screen. Without a value the
 * field is toggled: the server sets it to its current value plus one, which the machine wraps.
 */
public class PacketTileData extends PacketBase {

	private final int field;
	private final int value;
	private final boolean autoIncrement;
	private final BlockPos pos;

	public PacketTileData(int field, int value, BlockPos pos) {
		this(field, value, false, pos);
	}

	public PacketTileData(int field, BlockPos pos) {
		this(field, 0, true, pos);
	}

	private PacketTileData(int field, int value, boolean autoIncrement, BlockPos pos) {
		this.field = field;
		this.value = value;
		this.autoIncrement = autoIncrement;
		this.pos = pos;
	}

	public boolean handle(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayer player = ctx.get().getSender();
			if (player == null)
				return;
			BlockEntity blockEntity = player.m_183503_().m_7702_(pos);
			if (blockEntity instanceof WitherBlockEntity machine) {
				machine.setField(field, autoIncrement ? machine.getField(field) + 1 : value);
				machine.m_6596_();
			}
		});
		ctx.get().setPacketHandled(true);
		return true;
	}

	public static PacketTileData decode(FriendlyByteBuf buf) {
		return new PacketTileData(buf.readInt(), buf.readInt(), buf.readBoolean(), buf.m_130135_());
	}

	public static void encode(PacketTileData msg, FriendlyByteBuf buf) {
		buf.writeInt(msg.field);
		buf.writeInt(msg.value);
		buf.writeBoolean(msg.autoIncrement);
		buf.m_130064_(msg.pos);
	}
}
