// Stand-in for Minecraft's net.minecraft.world.phys.shapes.BooleanOp: holds only what this mod calls.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
	BooleanOp f_82685_ = (a, b) -> a && !b;
	BooleanOp OR = (a, b) -> a || b;

	boolean m_82701_(boolean a, boolean b);
}
