// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.CountOnEveryLayerPlacement: holds only what this mod calls.
package net.minecraft.world.level.levelgen.placement;

public class CountOnEveryLayerPlacement extends PlacementModifier {
	public static CountOnEveryLayerPlacement m_191604_(int count) { return new CountOnEveryLayerPlacement(); }
}
