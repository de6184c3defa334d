// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.Path: holds only what this mod calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Path {
	private final BlockPos next;

	public Path(BlockPos next) { this.next = next; }

	public BlockPos m_77400_() { return next; }
	/** Where the entity stands on the next node: its bottom centre. */
	public Vec3 m_77380_(Entity entity) { return new Vec3(next.m_123341_() + 0.5D, next.m_123342_(), next.m_123343_() + 0.5D); }
	/** Steps past the next node; the stand-in's path holds that one node alone, so nothing is left to follow. */
	public void m_77374_() {}
}
