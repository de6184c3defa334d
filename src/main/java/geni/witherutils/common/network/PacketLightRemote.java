/*
 * Client-to-server message that flips the lighter flag of the ElectricLightBlockEntity at a
 * position. encode writes the position, and decode reads it back into a new packet. handle then
 * runs the toggle as queued work.
 */
package geni.witherutils.common.network;

import geni.witherutils.common.block.elight.ElectricLightBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class PacketLightRemote extends PacketBase {
    private BlockPos pos;

    public PacketLightRemote(BlockPos pos) {
        this.pos = pos;
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        // Deferred through enqueueWork so the block entity is read and changed on the main thread
        // rather than the network thread.
        ctx.get().enqueueWork(() -> {
            // Other directions do nothing. Checking the direction first also means getSender is
            // used only on packets that came from a player.
            if (ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER) {
                BlockEntity blockEntity = ctx.get().getSender().m_183503_().m_7702_(pos);
                // Any other block entity at pos, or none at all, is ignored.
                if (blockEntity instanceof ElectricLightBlockEntity tileLight)
                    tileLight.setLighter(!tileLight.lighter);
            }
        });

        return true;
    }

    public static PacketLightRemote decode(FriendlyByteBuf buf) {
        PacketLightRemote msg = new PacketLightRemote(buf.m_130135_());
        return msg;
    }

    public static void encode(PacketLightRemote msg, FriendlyByteBuf buf) {
        // The position is written first because decode reads it first.
        buf.m_130064_(msg.pos);
        CompoundTag tags = new CompoundTag();
        buf.m_130079_(tags);
    }
}
