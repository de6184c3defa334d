// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceProvider: holds only what this mod calls.
package net.minecraft.server.packs.resources;

public interface ResourceProvider {
}
