// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementModifier: holds only what this mod calls.
package net.minecraft.world.level.levelgen.placement;

public abstract class PlacementModifier {
}
