// Stand-in for Minecraft's net.minecraft.core.BlockPos: holds only what this mod calls.
package net.minecraft.core;

import java.util.stream.IntStream;
import java.util.stream.Stream;

public class BlockPos extends Vec3i {
	public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) { super(x, y, z); }

	public BlockPos(Vec3i v) { super(v.x, v.y, v.z); }

	public BlockPos(double x, double y, double z) { super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

	@Override
	public BlockPos m_142082_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
	public BlockPos m_7918_(int dx, int dy, int dz) { return m_142082_(dx, dy, dz); }

	public BlockPos m_7494_() { return m_6630_(1); }
	public BlockPos m_6630_(int n) { return m_5484_(Direction.UP, n); }
	public BlockPos above(int n) { return m_6630_(n); }
	public BlockPos m_7495_() { return m_6625_(1); }
	public BlockPos m_6625_(int n) { return m_5484_(Direction.DOWN, n); }
	public BlockPos m_121945_(Direction dir) { return m_5484_(dir, 1); }
	public BlockPos m_142300_(Direction dir) { return m_121945_(dir); }
	public BlockPos m_5484_(Direction dir, int n) { return new BlockPos(x + dir.m_122429_() * n, y + dir.m_122430_() * n, z + dir.m_122431_() * n); }
	public BlockPos m_7949_() { return this; }

	/**
	 * Corners may come in any order: from (1,0,0) and (0,1,0) it yields (0,0,0), (1,0,0), (0,1,0),
	 * (1,1,0), with x changing fastest. Each is a new BlockPos, while Minecraft reuses one mutable
	 * cursor.
	 */
	public static Stream<BlockPos> m_121990_(BlockPos a, BlockPos b) {
		int x0 = Math.min(a.x, b.x), y0 = Math.min(a.y, b.y), z0 = Math.min(a.z, b.z);
		int x1 = Math.max(a.x, b.x), y1 = Math.max(a.y, b.y), z1 = Math.max(a.z, b.z);
		return IntStream.rangeClosed(z0, z1).boxed().flatMap(z -> IntStream.rangeClosed(y0, y1).boxed()
				.flatMap(y -> IntStream.rangeClosed(x0, x1).mapToObj(x -> new BlockPos(x, y, z))));
	}

	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() { super(0, 0, 0); }
		public MutableBlockPos(double x, double y, double z) { super(x, y, z); }
		public MutableBlockPos(int x, int y, int z) { super(x, y, z); }

		public MutableBlockPos m_122169_(double x, double y, double z) {
			this.x = (int) Math.floor(x);
			this.y = (int) Math.floor(y);
			this.z = (int) Math.floor(z);
			return this;
		}

		public MutableBlockPos m_122173_(Direction dir) { return m_122184_(dir.m_122429_(), dir.m_122430_(), dir.m_122431_()); }

		public MutableBlockPos m_122184_(int dx, int dy, int dz) {
			x += dx;
			y += dy;
			z += dz;
			return this;
		}

		@Override public BlockPos m_7949_() { return new BlockPos(x, y, z); }
	}
}
