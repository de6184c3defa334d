// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ItemRenderer: holds only what this mod calls (drawing is inert).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
	public void m_174269_(ItemStack stack, ItemTransforms.TransformType type, int light, int overlay, PoseStack pose, MultiBufferSource buffers, int seed) {}
	public void m_115123_(ItemStack stack, int x, int y) {}
	public void m_115189_(net.minecraft.client.resources.model.BakedModel model, ItemStack stack, int light, int overlay, PoseStack pose, com.mojang.blaze3d.vertex.VertexConsumer buffer) {}
	public void m_115174_(net.minecraft.client.gui.Font font, ItemStack stack, int x, int y, String text) {}
}
