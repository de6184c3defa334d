// Stand-in for Minecraft's net.minecraft.client.renderer.LevelRenderer: holds only what this mod calls (rendering is inert).
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

public class LevelRenderer {
	public static int m_109541_(BlockAndTintGetter level, BlockPos pos) { return 0xF000F0; }
}
