// Stand-in for Minecraft's net.minecraft.world.phys.shapes.Shapes: holds only what this mod calls.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class Shapes {
	private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));
	private static final VoxelShape EMPTY = new VoxelShape(List.of());

	public static VoxelShape m_83144_() { return BLOCK; }
	public static VoxelShape m_83040_() { return EMPTY; }

	public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
		java.util.List<AABB> boxes = new java.util.ArrayList<>(first.m_83299_());
		for (VoxelShape other : others) boxes.addAll(other.m_83299_());
		return new VoxelShape(boxes);
	}
	public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2))); }
	/** Joined shapes keep the first shape's boxes (the stand-in does no shape arithmetic). */
	public static VoxelShape m_83113_(VoxelShape a, VoxelShape b, BooleanOp op) { return a; }
	public static VoxelShape block() { return m_83144_(); }
	public static VoxelShape empty() { return m_83040_(); }
	public static VoxelShape create(AABB box) { return new VoxelShape(List.of(box)); }
	/** Only OR is used: the union keeps both shapes' boxes. */
	public static VoxelShape joinUnoptimized(VoxelShape a, VoxelShape b, BooleanOp op) {
		java.util.List<AABB> boxes = new java.util.ArrayList<>(a.m_83299_());
		boxes.addAll(b.m_83299_());
		return new VoxelShape(boxes);
	}
	public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) {
		java.util.List<AABB> boxes = new java.util.ArrayList<>(a.m_83299_());
		boxes.addAll(b.m_83299_());
		return new VoxelShape(boxes);
	}
}
