// Stand-in for Minecraft's net.minecraft.world.phys.shapes.BooleanOp: holds only what this mod calls.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
	BooleanOp OR = (a, b) -> a || b;

	boolean apply(boolean a, boolean b);
}
