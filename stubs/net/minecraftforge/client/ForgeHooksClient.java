// Stand-in for Forge's net.minecraftforge.client.ForgeHooksClient: holds only what this mod calls (rendering is inert).
package net.minecraftforge.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.renderer.RenderType;

public class ForgeHooksClient {
	public static BakedModel handleCameraTransforms(PoseStack poseStack, BakedModel model, ItemTransforms.TransformType cameraTransformType, boolean applyLeftHandTransform) { return model; }
	public static void setRenderType(RenderType layer) {}
}
