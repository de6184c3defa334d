// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState: holds only what this mod calls.
package net.minecraft.world.level.material;

public class FluidState {}
