// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: holds only what this mod calls.
package net.minecraft.network;

public class FriendlyByteBuf {}
