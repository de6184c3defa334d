// Stand-in for Forge's net.minecraftforge.network.NetworkHooks: holds only what this mod calls (the stand-in sends no packets).
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class NetworkHooks {
	public static Packet<?> getEntitySpawningPacket(Entity entity) { return null; }
}
