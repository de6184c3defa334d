// Stand-in for Minecraft's net.minecraft.world.level.block.BaseEntityBlock: holds only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
	protected BaseEntityBlock(Properties properties) { super(properties); }

	public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }
}
