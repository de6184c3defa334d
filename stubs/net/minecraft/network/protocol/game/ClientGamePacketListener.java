// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientGamePacketListener: holds only what this mod calls.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
