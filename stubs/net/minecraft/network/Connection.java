// Stand-in for Minecraft's net.minecraft.network.Connection: holds only what this mod calls (the integrated client's end of the loopback).
package net.minecraft.network;

import net.minecraft.network.protocol.PacketFlow;

public class Connection {
	public Connection(PacketFlow flow) {}
}
