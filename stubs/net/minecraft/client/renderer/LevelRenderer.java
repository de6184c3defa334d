// Stand-in for Minecraft's net.minecraft.client.renderer.LevelRenderer: holds only what this mod calls (full light everywhere; draws nothing).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.phys.AABB;

public class LevelRenderer {
	public static int m_109541_(BlockAndTintGetter level, BlockPos pos) { return 15728880; }

	public static void m_109646_(PoseStack poseStack, VertexConsumer consumer, AABB box, float red, float green, float blue, float alpha) {}
}
