/*
 * Draws a TV's downloaded picture in the world on the client. Each frame it reads the block
 * entity's result and load state. When the image is in the cache it binds that texture and draws a
 * black quad and then the textured quad, sized from the entity's width and height and turned to
 * FACING. If the image is missing from the cache it asks the entity to load the URL again, and
 * failed results draw nothing.
 */
package geni.witherutils.common.block.smarttv;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import geni.witherutils.common.helper.ImageCache;
import geni.witherutils.common.helper.ImageDownloadThread;
import geni.witherutils.common.helper.Texture;
import geni.witherutils.common.math.Vector3;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

import org.lwjgl.opengl.GL11;

public class SmartTVRenderer implements BlockEntityRenderer<SmartTVBlockEntity> {

	public SmartTVRenderer(BlockEntityRendererProvider.Context context) {
	}

	@Override
	public void m_6922_(SmartTVBlockEntity te, float partialTicks, PoseStack matrix, MultiBufferSource rtb, int light, int overlayLight) {
		if (te == null || !te.m_58898_())
			return;

		BlockPos pos = te.m_58899_();
		BlockState state = te.m_58904_().m_8055_(pos);

		// Without FACING there is no direction to turn the picture to, so nothing is drawn.
		if (!state.m_61147_().contains(SmartTVBlock.FACING))
			return;

		boolean northsouth = state.m_61143_(SmartTVBlock.FACING) == Direction.NORTH || state.m_61143_(SmartTVBlock.FACING) == Direction.SOUTH;
		boolean eastwest = state.m_61143_(SmartTVBlock.FACING) == Direction.EAST || state.m_61143_(SmartTVBlock.FACING) == Direction.WEST;

		// This push is matched by the pop at the end, and the inner push for the picture is popped
		// before it, so the stack stays balanced even when nothing is drawn.
		matrix.m_85836_();

		double x = Vector3.CENTER.x - 0.5f;
		double y = Vector3.CENTER.y - 0.5f;
		double z = Vector3.CENTER.z - 0.5f;

		matrix.m_85837_(x, y, z);

		if (northsouth)
			matrix.m_85845_(Vector3f.f_122225_.m_122240_(0));
		else if (eastwest)
			matrix.m_85845_(Vector3f.f_122225_.m_122240_(0));

		// Translating to the block middle, rotating and translating back turns the pose around the
		// center instead of the corner; the same pattern is used again below.
		matrix.m_85837_(0.5, 0.5, 0.5);
		matrix.m_85845_(new Quaternion(0, -90f, 0, true));
		matrix.m_85837_(-0.5, -0.5, -0.5);

		ImageDownloadThread.ImageDownloadResult result = te.getResult();
		// Null counts as drawable, so a cache hit, which leaves result null, still shows the
		// picture.
		if (result == null || result == ImageDownloadThread.ImageDownloadResult.SUCCESS) {
			RenderSystem.m_69478_();
			RenderSystem.m_69424_(1.0F, 1.0F, 1.0F, 1.0F);
			RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			float startX = 0;
			float startY = 0;
			float width = te.getWidth();
			float height = te.getHeight();

			if (te.isLoaded()) {
				matrix.m_85836_();

				RenderSystem.m_69464_();
				RenderSystem.m_69478_();
				RenderSystem.m_69453_();
				RenderSystem.m_69482_();

				Texture texture = ImageCache.INSTANCE.get(te.getPhoto());

				if (texture != null) {
					texture.bind();
					// Nearest filtering keeps the image's pixels sharp instead of blending
					// neighbours when scaled up.
					GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
					GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);

					// Pixel units become blocks here: width 36 gives 2.25 and height 18 gives
					// 1.125, while startX and startY stay 0.
					startX *= (1 / 16f);
					startY *= (1 / 16f);
					width *= (1 / 16f);
					height *= (1 / 16f);

					matrix.m_85837_(0.5, 0.5, 0.5);
					// The angle is 90 minus the facing's angle value, so the picture turns with
					// the block; it is applied after the fixed -90 turn above.
					matrix.m_85845_(new Quaternion(0f, 90f - state.m_61143_(SmartTVBlock.FACING).m_122435_(), 0, true));
					matrix.m_85837_(-0.5, -0.5, -0.5);

					matrix.m_85837_(0.5, 0.5, 0.5);
					// Shifting left by half the width, 36 / 2 * 0.0625 = 1.125, centres the quad
					// on the block, since the quad grows in +x from 0.
					matrix.m_85837_(-te.getWidth() / 2 * 0.0625, 0, 0);

					matrix.m_85837_(0, -0.32, 0.218);

					Tesselator tesselator = Tesselator.m_85913_();
					BufferBuilder builder = tesselator.m_85915_();

					// black backing quad behind the picture
					builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

					builder.m_85982_(matrix.m_85850_().m_85861_(), 0, 0, 0).m_6122_(0, 0, 0, 255).m_5752_();
					// These vertices are written with the pose matrix, like the textured quad
					// below. Both use the same width and height, scaled by 0.0625.
					builder.m_85982_(matrix.m_85850_().m_85861_(), 0, (float) ((te.getHeight()) * 0.0625), 0).m_6122_(0, 0, 0, 255).m_5752_();
					builder.m_85982_(matrix.m_85850_().m_85861_(), (float) ((te.getWidth()) * 0.0625), (float) ((te.getHeight()) * 0.0625), 0).m_6122_(0, 0, 0, 255).m_5752_();
					builder.m_85982_(matrix.m_85850_().m_85861_(), (float) ((te.getWidth()) * 0.0625), 0, 0).m_6122_(0, 0, 0, 255).m_5752_();

					tesselator.m_85914_();

					RenderSystem.m_157427_(GameRenderer::m_172820_);
					RenderSystem.m_157176_(0, texture.getTextureId());
					RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
					builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);

					// UVs run from 0 to 1 across both x and y, so the whole texture fills the quad
					// once, with v = 0 on the startY edge.
					builder.m_85982_(matrix.m_85850_().m_85861_(), startX, startY, 0).m_7421_(0.0F, 0.0F).m_85950_(1.0F, 1.0F, 1.0F, 1.0F).m_5752_();
					builder.m_85982_(matrix.m_85850_().m_85861_(), startX, startY + height, 0).m_7421_(0.0F, 1.0F).m_85950_(1.0F, 1.0F, 1.0F, 1.0F).m_5752_();
					builder.m_85982_(matrix.m_85850_().m_85861_(), startX + width, startY + height, 0).m_7421_(1.0F, 1.0F).m_85950_(1.0F, 1.0F, 1.0F, 1.0F).m_5752_();
					builder.m_85982_(matrix.m_85850_().m_85861_(), startX + width, startY, 0).m_7421_(1.0F, 0.0F).m_85950_(1.0F, 1.0F, 1.0F, 1.0F).m_5752_();

					tesselator.m_85914_();

					RenderSystem.m_69481_();
					RenderSystem.m_69461_();
				} else {
					// With no texture cached yet, each frame asks the entity to load the URL
					// again.
					String photo = te.getPhoto();
					if (photo != null) {
						te.loadUrl(photo);
					}
				}
				matrix.m_85849_();
			}
			RenderSystem.m_69461_();
		}
		matrix.m_85849_();
	}
}
