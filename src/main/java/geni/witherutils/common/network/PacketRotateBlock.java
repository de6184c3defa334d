/*
 * Carries a block position, clicked side and hand from client to server, and encode and decode
 * write and read them in that same order. handle runs on the server thread and changes the facing
 * of the wither block at the position. The side and hand travel with the packet, but the new
 * facing depends only on the block's current state.
 */
package geni.witherutils.common.network;

import geni.witherutils.common.base.WitherBlock;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the wrench to the server: turns the wither block at pos. A horizontal block turns
 * clockwise, a block facing all six ways steps to its next facing.
 */
public class PacketRotateBlock {

	private final BlockPos pos;
	private final Direction side;
	private final InteractionHand hand;

	public PacketRotateBlock(BlockPos pos, Direction side, InteractionHand hand) {
		this.pos = pos;
		this.side = side;
		this.hand = hand;
	}

	public static void encode(PacketRotateBlock msg, FriendlyByteBuf buf) {
		buf.m_130064_(msg.pos);
		buf.m_130068_(msg.side);
		buf.m_130068_(msg.hand);
	}

	public static PacketRotateBlock decode(FriendlyByteBuf buf) {
		return new PacketRotateBlock(buf.m_130135_(), buf.m_130066_(Direction.class), buf.m_130066_(InteractionHand.class));
	}

	/**
	 * The work is queued onto the main thread so the level is not changed from the network thread.
	 * The packet is marked handled right after queuing, before that work runs.
	 */
	public static void handle(PacketRotateBlock msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayer player = ctx.get().getSender();
			if (player == null)
				return;
			Level level = player.f_19853_;
			// Skips unloaded positions and players too far from the block centre. 64 is a squared
			// distance, so 8 blocks is the limit: a player 9 blocks away (81) is refused.
			if (!level.m_46749_(msg.pos) || player.m_20238_(Vec3.m_82512_(msg.pos)) > 64.0D)
				return;
			BlockState state = level.m_8055_(msg.pos);
			if (!(state.m_60734_() instanceof WitherBlock))
				return;
			BlockState turned = state;
			// A horizontal facing turns clockwise, for example north to east. Otherwise a six-way
			// facing cycles to its next value, and states with neither keep their facing.
			if (state.m_61138_(BlockStateProperties.f_61374_))
				turned = state.m_61124_(BlockStateProperties.f_61374_, state.m_61143_(BlockStateProperties.f_61374_).m_122427_());
			else if (state.m_61138_(BlockStateProperties.f_61372_))
				turned = state.m_61122_(BlockStateProperties.f_61372_);
			// The block is written only when its state changed, so a block without a facing gets
			// no update.
			if (turned != state)
				level.m_46597_(msg.pos, turned);
		});
		ctx.get().setPacketHandled(true);
	}
}
