// Stand-in for Minecraft's net.minecraft.world.InteractionHand: holds only what this mod calls.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
