// Stand-in for Minecraft's net.minecraft.client.renderer.ItemBlockRenderTypes: holds only what this mod calls (every block draws in the solid layer).
package net.minecraft.client.renderer;

import net.minecraft.world.level.block.state.BlockState;

public class ItemBlockRenderTypes {
	public static boolean canRenderInLayer(BlockState state, RenderType type) { return type == RenderType.m_110451_(); }
}
