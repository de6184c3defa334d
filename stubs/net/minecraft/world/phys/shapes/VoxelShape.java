// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape: a list of boxes, holding only what this mod calls.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
	private final List<AABB> boxes;

	VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

	public List<AABB> m_83299_() { return boxes; }
	public boolean m_83281_() { return boxes.isEmpty(); }
	/**
	 * Returns the same shape unchanged, unlike Minecraft, which merges its boxes.
	 */
	public VoxelShape m_83296_() { return this; }

	public VoxelShape m_83216_(double x, double y, double z) {
		return new VoxelShape(boxes.stream().map(b -> b.m_82386_(x, y, z)).toList());
	}

	@Override public boolean equals(Object o) { return o instanceof VoxelShape s && s.boxes.equals(boxes); }
	@Override public int hashCode() { return boxes.hashCode(); }
}
