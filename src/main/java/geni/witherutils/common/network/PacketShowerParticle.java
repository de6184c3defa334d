/*
 * Carries only a block position. On the client, handle spawns ten experience particles moving
 * upward over the block's square, and encode and decode write and read just the position.
 */
package geni.witherutils.common.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import geni.witherutils.registry.ParticleRegistry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the server to the clients: a burst of experience sparkles above the block at pos.
 */
public class PacketShowerParticle extends PacketBase {

	private final BlockPos pos;

	public PacketShowerParticle(BlockPos pos) {
		this.pos = pos;
	}

	public boolean handle(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			Level level = Minecraft.m_91087_().f_91073_;
			// Without a client level nothing is drawn.
			if (level == null)
				return;
			for (int i = 0; i < 10; i++) {
				// Each particle gets a random x and z between 0 and 1 past the block's corner. It
				// starts 0.1 above the position's y with an upward speed of 0.1.
				double x = pos.m_123341_() + level.f_46441_.nextDouble();
				double z = pos.m_123343_() + level.f_46441_.nextDouble();
				level.m_7106_(ParticleRegistry.EXPERIENCE.get(), x, pos.m_123342_() + 0.1D, z, 0.0D, 0.1D, 0.0D);
			}
		});
		ctx.get().setPacketHandled(true);
		return true;
	}

	public static PacketShowerParticle decode(FriendlyByteBuf buf) {
		return new PacketShowerParticle(buf.m_130135_());
	}

	public static void encode(PacketShowerParticle msg, FriendlyByteBuf buf) {
		buf.m_130064_(msg.pos);
	}
}
