// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.NodeEvaluator: holds only what this mod calls (no pathfinding).
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;

public abstract class NodeEvaluator {
	protected BlockGetter f_77312_;
	protected Mob f_77313_;
	protected int f_77315_, f_77316_, f_77317_;
	protected boolean canPassDoors;

	/**
	 * Each call makes a new Node, unlike Minecraft's, which reuses one node per position.
	 */
	protected Node m_5676_(int x, int y, int z) { return new Node(x, y, z); }
	public abstract Node m_7171_();
	public abstract Target m_7568_(double x, double y, double z);
	public abstract int m_6065_(Node[] neighbors, Node node);
	public abstract BlockPathTypes m_7209_(BlockGetter level, int x, int y, int z, Mob mob, int xSize, int ySize, int zSize, boolean canBreakDoors, boolean canOpenDoors);
	public abstract BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z);
	public void m_77351_(boolean canPassDoors) { this.canPassDoors = canPassDoors; }
}
