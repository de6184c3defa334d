// Stand-in for Minecraft's net.minecraft.client.renderer.LevelRenderer: holds only what this mod calls; drawing is inert.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

public class LevelRenderer {
	public static void m_109646_(PoseStack poseStack, VertexConsumer consumer, AABB box, float red, float green, float blue, float alpha) {}
	/**
	 * This always gives full-bright 0xF000F0, whereas Minecraft reads the block and sky light at
	 * pos.
	 */
	public static int m_109541_(BlockAndTintGetter level, BlockPos pos) { return 0xF000F0; }
	public static int getLightColor(BlockAndTintGetter level, BlockPos pos) { return m_109541_(level, pos); }
}
