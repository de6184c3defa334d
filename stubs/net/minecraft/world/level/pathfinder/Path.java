// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.Path: holds only what this mod calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class Path {
	private final BlockPos next;

	public Path(BlockPos next) { this.next = next; }

	public BlockPos m_77400_() { return next; }
}
