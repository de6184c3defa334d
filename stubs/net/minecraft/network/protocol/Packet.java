// Stand-in for Minecraft's net.minecraft.network.protocol.Packet: holds only what this mod calls.
package net.minecraft.network.protocol;

public interface Packet<T> {}
