/*
 * Draws the laser's emissive model on the client, turned by the block's FACING and stretched
 * upward by the entity's interpolated slide progress. The render method sets up the pose for each
 * facing, scales the model and passes it to renderEmissiveModel, which draws a baked model with
 * the emissive texture at full brightness. draw and drawDirewolfLaser build a flat beam quad
 * between two points and turn it toward the player's eyes using adjustBeamToEyes. They draw an
 * outer pass and a core pass, and both widen or brighten as the slide progress grows.
 */
package geni.witherutils.common.block.laser;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import geni.witherutils.client.model.special.SpecialModels;
import geni.witherutils.client.render.type.FakeBlockRenderTypes;
import geni.witherutils.client.render.type.WURenderType;
import geni.witherutils.common.util.UtilRenderItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ForgeHooksClient;

public class LaserRenderer implements BlockEntityRenderer<LaserBlockEntity> {

	public static final ResourceLocation COLORED = new ResourceLocation("witherutils:textures/block/laser.png");
	public static final ResourceLocation EMISSIVE = new ResourceLocation("witherutils:textures/block/laserem.png");

	public LaserRenderer(BlockEntityRendererProvider.Context context) {}
	
	@Override
	public void m_6922_(LaserBlockEntity tile, float partialTicks, PoseStack matrix, MultiBufferSource getter, int light, int overlayLight) {
		// Without a level there is nothing to query, so nothing is drawn.
		if (tile.m_58904_() == null) return;
		light = LevelRenderer.m_109541_(tile.m_58904_(), tile.m_58899_().m_7494_());
		BlockState state = tile.m_58900_();
		Direction facing = state.m_61143_(LaserBlock.FACING);
		matrix.m_85836_();
		// The model is built pointing up, so UP takes the default branch; every other facing
		// rotates by 90 degrees (180 for DOWN) and then shifts by one block so the rotated model
		// lands back in this block's space.
		switch(facing) {
		case NORTH:
			matrix.m_85845_(Vector3f.f_122222_.m_122240_(90));
			matrix.m_85837_(0, -1, 0);
			break;
		case SOUTH:
			matrix.m_85845_(Vector3f.f_122223_.m_122240_(90));
			matrix.m_85837_(0, 0, -1);
			break;
		case EAST:
			matrix.m_85845_(Vector3f.f_122226_.m_122240_(90));
			matrix.m_85837_(-1, 0, 0);
			break;
		case WEST:
			matrix.m_85845_(Vector3f.f_122227_.m_122240_(90));
			matrix.m_85837_(0, -1, 0);
			break;
		case DOWN:
			matrix.m_85845_(Vector3f.f_122223_.m_122240_(180));
			matrix.m_85837_(0, -1, -1);
			break;
		default:
			break;
		}
		double slideProgress = tile.getSlideProgress(partialTicks);
		Vector3f center = UtilRenderItem.getCenterScaled();
		matrix.m_85837_(center.m_122239_() + 0, center.m_122260_() + 0, center.m_122269_() + 0);
		float scale = UtilRenderItem.getSizeScaled();
		// The horizontal axes get 1 added to the base scale; the vertical axis adds three times
		// the slide, so at full extension (0.815) it gains about 2.445.
		matrix.m_85841_(scale + 1, (scale + 0) + (float)slideProgress * 3, scale + 1);
		// 15728880 is the packed value for full block light and full sky light, so the model stays
		// bright whatever the local light.
		renderEmissiveModel(SpecialModels.LASER_EMM.getModel(), ItemTransforms.TransformType.NONE, false, matrix, getter, -1, 15728880, OverlayTexture.f_118083_);
		matrix.m_85849_();
	}
	
	/**
	 * Follows the same steps as renderEmissiveModel but binds the COLORED texture.
	 */
	public static void renderColoredModel(BakedModel model, ItemTransforms.TransformType transformType, boolean leftHanded, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int color, int lightTexture, int overlayTexture) {
		matrixStack.m_85836_();
		ForgeHooksClient.handleCameraTransforms(matrixStack, model, transformType, leftHanded);
		if (!model.m_7521_()) {
			VertexConsumer vertexBuilder = renderTypeBuffer.m_6299_(WURenderType.standard(COLORED));
			Minecraft.m_91087_().m_91291_().m_115189_(model, ItemStack.f_41583_, lightTexture, overlayTexture, matrixStack, vertexBuilder);
		}
		matrixStack.m_85849_();
	}

	public static void renderEmissiveModel(BakedModel model, ItemTransforms.TransformType transformType, boolean leftHanded, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int color, int lightTexture, int overlayTexture) {
		// The pushed pose keeps the camera transforms for transformType from leaking into the
		// caller's matrix; drawing happens only when m_7521_ returns false.
		matrixStack.m_85836_();
		ForgeHooksClient.handleCameraTransforms(matrixStack, model, transformType, leftHanded);
		if (!model.m_7521_()) {
			VertexConsumer vertexBuilder = renderTypeBuffer.m_6299_(WURenderType.standard(EMISSIVE));
			Minecraft.m_91087_().m_91291_().m_115189_(model, ItemStack.f_41583_, lightTexture, overlayTexture, matrixStack, vertexBuilder);
		}
		matrixStack.m_85849_();
	}
	
	// Unit vector perpendicular to both the beam and the line of sight, so the beam quad faces the viewer
	private static Vector3f adjustBeamToEyes(Vector3f from, Vector3f to, BlockPos tile) {
		Player player = Minecraft.m_91087_().f_91074_;
		// The player's eye position relative to the block origin, in the same frame as from and
		// to.
		Vector3f vectP = new Vector3f((float) player.m_20185_() - tile.m_123341_(), (float) player.m_20188_() - tile.m_123342_(), (float) player.m_20189_() - tile.m_123343_());
		Vector3f vectS = from.m_122281_();
		vectS.m_122267_(vectP);
		Vector3f vectE = to.m_122281_();
		vectE.m_122267_(from);
		Vector3f adjustedVec = vectS.m_122281_();
		// The cross product of the vector from the eye to the start and the beam direction, then
		// normalized.
		adjustedVec.m_122279_(vectE);
		adjustedVec.m_122278_();
		return adjustedVec;
	}
	
	public static void draw(LaserBlockEntity tile, PoseStack matrixStackIn, MultiBufferSource bufferIn, float partialticks) {
		double slideProgress = tile.getSlideProgress(partialticks);
	    BlockPos posTarget = tile.m_58899_();
		matrixStackIn.m_85836_();
	    Matrix4f positionMatrix = matrixStackIn.m_85850_().m_85861_();
	    BlockPos tilePos = tile.m_58899_();
	    // posTarget and tilePos are the same position, so from reduces to (0.49, 0.1 + 3 × slide,
	    // 0.49); at the full slide of 0.815 that puts y at about 2.545, above to, which sits at
	    // 0.49.
	    Vector3f from = new Vector3f((float) posTarget.m_123341_() + 0.49F - tilePos.m_123341_(), (float) posTarget.m_123342_() + 0.1F + (float)slideProgress * 3 - tilePos.m_123342_(), (float) posTarget.m_123343_() + 0.49F - tilePos.m_123343_());
	    Vector3f to = new Vector3f(0.49F, 0.49F, 0.49F);
		VertexConsumer builder = bufferIn.m_6299_(FakeBlockRenderTypes.LASER_MAIN_BEAM);
		// Outer pass: alpha 0.3 × slide and half-width 0.08 × slide, about 0.245 and 0.065 at full
		// extension; both are 0 when retracted, so the beam disappears.
		drawDirewolfLaser(builder, positionMatrix, from, to, 1, 1, 1, 0.3f * (float)slideProgress, 0.08f * (float)slideProgress, tilePos);
	    float coreThick = 0.025F;
		// The core pass keeps a fixed half-width of 0.025, and only its alpha, 0.4 × slide, fades.
		drawDirewolfLaser(builder, positionMatrix, from, to, 1, 1, 1, 0.4f * (float)slideProgress, coreThick, tilePos);
		matrixStackIn.m_85849_();
	}
	
	public static void drawDirewolfLaser(VertexConsumer builder, Matrix4f positionMatrix, Vector3f from, Vector3f to, float r, float g, float b, float alpha, float thickness, BlockPos tilePos) {
		float v = 1;
		Vector3f adjustedVec = adjustBeamToEyes(from, to, tilePos);
		// Scaling the unit sideways vector makes it a half-width, so the quad is 2 × thickness
		// wide.
		adjustedVec.m_122261_(thickness);
		Vector3f p1 = from.m_122281_();
		p1.m_122253_(adjustedVec);
		Vector3f p2 = from.m_122281_();
		p2.m_122267_(adjustedVec);
		Vector3f p3 = to.m_122281_();
		p3.m_122253_(adjustedVec);
		Vector3f p4 = to.m_122281_();
		p4.m_122267_(adjustedVec);
		// Vertices go in the order p1, p3, p4, p2, around the quad's edge rather than across it,
		// each at full brightness and with no overlay.
		builder.m_85982_(positionMatrix, p1.m_122239_(), p1.m_122260_(), p1.m_122269_()).m_85950_(r, g, b, alpha).m_7421_(1, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_5752_();
		builder.m_85982_(positionMatrix, p3.m_122239_(), p3.m_122260_(), p3.m_122269_()).m_85950_(r, g, b, alpha).m_7421_(1, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_5752_();
		builder.m_85982_(positionMatrix, p4.m_122239_(), p4.m_122260_(), p4.m_122269_()).m_85950_(r, g, b, alpha).m_7421_(0, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_5752_();
		builder.m_85982_(positionMatrix, p2.m_122239_(), p2.m_122260_(), p2.m_122269_()).m_85950_(r, g, b, alpha).m_7421_(0, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_5752_();
	}

	@Override
	public boolean m_5932_(LaserBlockEntity te) {
		return true;
	}
}
