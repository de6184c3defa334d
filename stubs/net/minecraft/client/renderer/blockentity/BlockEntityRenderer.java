// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRenderer: holds only what this mod calls.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity> {

    default void m_6922_(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) { render(blockEntity, partialTick, poseStack, buffer, packedLight, packedOverlay); }

    default void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) { m_6922_(blockEntity, partialTick, poseStack, buffer, packedLight, packedOverlay); }

    /** Whether the renderer still draws when the block is off screen (long beams). */
    default boolean m_5932_(T blockEntity) { return false; }
}
