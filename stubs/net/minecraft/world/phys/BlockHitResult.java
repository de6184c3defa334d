// Stand-in for Minecraft's net.minecraft.world.phys.BlockHitResult: holds only what this mod calls.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
	private final Direction direction;
	private final BlockPos blockPos;
	private final boolean inside;

	public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
		super(location);
		this.direction = direction;
		this.blockPos = blockPos;
		this.inside = inside;
	}

	public BlockPos m_82425_() { return blockPos; }
	public Direction m_82434_() { return direction; }
	/**
	 * Sets inside to false and drops the miss flag, unlike Minecraft, which keeps both.
	 */
	public BlockHitResult m_82430_(BlockPos pos) { return new BlockHitResult(m_82450_(), direction, pos, false); }
	public boolean m_82436_() { return inside; }
	private boolean miss;

	public static BlockHitResult m_82426_(Vec3 location, Direction direction, BlockPos pos) {
		BlockHitResult result = new BlockHitResult(location, direction, pos, false);
		result.miss = true;
		return result;
	}

	@Override public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
	public Direction getDirection() { return m_82434_(); }
}
