// Stand-in for Minecraft's net.minecraft.network.protocol.PacketFlow: the direction a connection's packets go.
package net.minecraft.network.protocol;

public enum PacketFlow { SERVERBOUND, CLIENTBOUND }
