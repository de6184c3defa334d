// Stand-in for Forge's net.minecraftforge.network.PacketDistributor: holds only what this mod calls (in the loopback every target is the one integrated client).
package net.minecraftforge.network;

public class PacketDistributor<T> {
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

	public PacketTarget noArg() { return new PacketTarget(); }

	public static class PacketTarget {}
}
