// Stand-in for Minecraft's net.minecraft.core.cauldron.CauldronInteraction: holds only what this mod calls.
package net.minecraft.core.cauldron;

public interface CauldronInteraction {}
