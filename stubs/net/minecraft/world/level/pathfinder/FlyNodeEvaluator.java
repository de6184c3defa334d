// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.FlyNodeEvaluator: holds only what this mod calls (no pathfinding).
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;

public class FlyNodeEvaluator extends NodeEvaluator {
	@Override public Node m_7171_() { return m_5676_(0, 0, 0); }
	@Override public Target m_7568_(double x, double y, double z) { return new Target((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	@Override public int m_6065_(Node[] neighbors, Node node) { return 0; }
	/**
	 * Every cell reads as OPEN whatever its blocks, unlike Minecraft, which inspects them.
	 */
	@Override public BlockPathTypes m_7209_(BlockGetter level, int x, int y, int z, Mob mob, int xSize, int ySize, int zSize, boolean canBreakDoors, boolean canOpenDoors) { return BlockPathTypes.OPEN; }
	@Override public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z) { return BlockPathTypes.OPEN; }
}
