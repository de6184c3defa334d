/*
 * Draws a given block's default-state model, bobbing up and down and rotating about the block
 * centre over time. Timing comes from the system clock plus the entity's animationOffset, and
 * fullRotation chooses a three-axis tumble instead of a single spin about Y.
 */
package geni.witherutils.common.block.actor.online;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.data.EmptyModelData;

public class OnlineRenderer implements BlockEntityRenderer<OnlineBlockEntity> {

	private final Block block;
	/**
	 * When true the model spins about all three axes; otherwise it spins only about Y.
	 */
	private final boolean fullRotation;

	public OnlineRenderer(Block block, boolean fullRotation) {
		this.block = block;
		this.fullRotation = fullRotation;
	}

	@Override
	public void m_6922_(OnlineBlockEntity blockEntity, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int light, int overlayLight) {
		matrixStack.m_85836_();
		// A vertical bob of ±0.1 with a 5000 ms period; a shifted time whose remainder is 1250
		// gives sin(π/2) = 1, which lifts the model by 0.1.
		double offset = Math.sin((System.currentTimeMillis() + blockEntity.animationOffset) % 5000 / 5000f * 2 * Math.PI) * 0.1;
		matrixStack.m_85837_(0.0, offset, 0.0);
		// Moving to the block centre before the rotation, and back by -0.5 after it, makes the
		// model turn about its centre rather than its corner.
		matrixStack.m_85837_(0.5, 0.5, 0.5);

		if (fullRotation) {
			// The periods of 13, 15 and 16 seconds each map onto 0–360 degrees, so the three
			// angles drift against each other; a remainder of 6500 ms gives angleX 180.
			float angleX = ((System.currentTimeMillis() + blockEntity.animationOffset) % 13000) / 13000f * 360f;
			float angleY = ((System.currentTimeMillis() + blockEntity.animationOffset) % 15000) / 15000f * 360f;
			float angleZ = ((System.currentTimeMillis() + blockEntity.animationOffset) % 16000) / 16000f * 360f;
			matrixStack.m_85845_(new Quaternion(angleX, angleY, angleZ, true));
		} else {
			// One full turn about Y every 11 seconds.
			float angle = ((System.currentTimeMillis() + blockEntity.animationOffset) % 11000) / 11000f * 360f;
			matrixStack.m_85845_(new Quaternion(0, angle, 0, true));
		}

		matrixStack.m_85837_(-0.5, -0.5, -0.5);

		for (RenderType type : RenderType.m_110506_()) {
			// The default-state model is drawn once for each render type that the block's default
			// state allows, with tint 1, 1, 1 and empty model data.
			if (ItemBlockRenderTypes.canRenderInLayer(block.m_49966_(), type)) {
				BlockRenderDispatcher blockRenderer = Minecraft.m_91087_().m_91289_();
				BakedModel model = blockRenderer.m_110910_(block.m_49966_());
				blockRenderer.m_110937_().renderModel(matrixStack.m_85850_(), buffer.m_6299_(type), block.m_49966_(), model, 1.0f, 1.0f, 1.0f, light, overlayLight, EmptyModelData.INSTANCE);
			}
		}

		matrixStack.m_85849_();
	}

}
