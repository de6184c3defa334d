// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SoundInstance: holds only what this mod calls.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {}
