// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.PathFinder: holds only what this mod calls (no pathfinding).
package net.minecraft.world.level.pathfinder;

public class PathFinder {
	public PathFinder(NodeEvaluator evaluator, int maxVisitedNodes) {}
}
