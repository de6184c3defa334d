// Stand-in for Minecraft's net.minecraft.client.renderer.block.ModelBlockRenderer (with Forge's model-data form): holds only what this mod calls; drawing is inert.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.IModelData;

public class ModelBlockRenderer {
	public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model, float red, float green, float blue, int light, int overlay, IModelData modelData) {}
}
