package geni.witherutils.common.network;

import java.util.function.Supplier;

import geni.witherutils.common.base.WitherBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sets a string field of the machine at pos on the server, sent by a text box of its screen, and
 * sends the machine to the clients watching it.
 */
public class PacketTileString extends PacketBase {

	private final int field;
	private final String value;
	private final BlockPos pos;

	public PacketTileString(int field, String value, BlockPos pos) {
		this.field = field;
		this.value = value;
		this.pos = pos;
	}

	public boolean handle(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayer player = ctx.get().getSender();
			if (player == null)
				return;
			BlockEntity blockEntity = player.m_183503_().m_7702_(pos);
			if (blockEntity instanceof WitherBlockEntity machine) {
				machine.setFieldString(field, value);
				machine.syncEnergy();
			}
		});
		ctx.get().setPacketHandled(true);
		return true;
	}

	public static PacketTileString decode(FriendlyByteBuf buf) {
		return new PacketTileString(buf.readInt(), buf.m_130277_(), buf.m_130135_());
	}

	public static void encode(PacketTileString msg, FriendlyByteBuf buf) {
		buf.writeInt(msg.field);
		buf.m_130070_(msg.value);
		buf.m_130064_(msg.pos);
	}
}
