// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializer: holds only what this mod calls.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}
