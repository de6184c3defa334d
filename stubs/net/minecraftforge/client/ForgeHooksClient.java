// Stand-in for Forge's net.minecraftforge.client.ForgeHooksClient: holds only what this mod calls (inert).
package net.minecraftforge.client;

import net.minecraft.client.renderer.RenderType;

public class ForgeHooksClient {
	public static void setRenderType(RenderType layer) {}

	public static net.minecraft.client.resources.model.BakedModel handleCameraTransforms(com.mojang.blaze3d.vertex.PoseStack poseStack, net.minecraft.client.resources.model.BakedModel model, net.minecraft.client.renderer.block.model.ItemTransforms.TransformType type, boolean leftHand) { return model; }
}
