// Stand-in for Minecraft's net.minecraft.network.Connection: holds only what this mod calls (the type Forge's data packet hook names).
package net.minecraft.network;

public class Connection {
}
