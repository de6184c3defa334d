// Stand-in for Minecraft's net.minecraft.world.phys.shapes.CollisionContext: holds only what this mod calls.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
	static CollisionContext m_82749_() { return new CollisionContext() {}; }
}
