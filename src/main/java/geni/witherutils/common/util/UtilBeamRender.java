/*
 * Draws beam geometry for block entity renderers in two ways. renderBeamSegment writes vertices
 * straight into the Tesselator's shared builder in two passes: a spinning, additively blended
 * core, then a translucent square glow, changing global blend state between the passes. The
 * renderBeam overloads instead write into a MultiBufferSource. They push the pose stack, rotate
 * its local -Y axis from the block centre toward a target point, emit two crossed textured quads
 * through pos, and pop the stack again. The caller's pose is therefore unchanged after they
 * return.
 */
package geni.witherutils.common.util;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.GlStateManager.DestFactor;
import com.mojang.blaze3d.platform.GlStateManager.SourceFactor;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat.Mode;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import geni.witherutils.client.render.type.WURenderType;
import geni.witherutils.common.helper.MathHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

@SuppressWarnings("deprecation")
public class UtilBeamRender {

	public static final ResourceLocation BEAM_TEXTURE = new ResourceLocation("witherutils:textures/model/tile/beam.png");

	/**
	 * Built once when the class loads. Only the point-to-point renderBeam overload uses it; the
	 * other overload takes its RenderType from the caller.
	 */
	private static final RenderType RENDER_TYPE = WURenderType.entityBlendedNoDept(BEAM_TEXTURE);

	/**
	 * color needs at least three entries, and alpha is not read from it. The segment spans
	 * y+lastHeight to y+lastHeight+height around a column centred at x+0.5, z+0.5. height may be
	 * negative, which also reverses the texture scroll.
	 */
	public static void renderBeamSegment(double x, double y, double z, double partialTicks, int beamRenderScale, double worldTime, int lastHeight, int height, float[] color,
			double beamRadius, double glowRadius) {
		RenderSystem.m_157427_(GameRenderer::m_172817_);
		RenderSystem.m_157456_(0, BEAM_TEXTURE);
		int top = lastHeight + height;
		GlStateManager.m_84384_(3553, 10243, 10497);
		GlStateManager.m_84384_(3553, 10243, 10497);
		GlStateManager.m_84094_();
		GlStateManager.m_84519_();
		GlStateManager.m_84298_(true);
		// The first pass blends additively: the source is weighted by its alpha and the
		// destination is kept at full strength, so the core brightens whatever lies behind it.
		RenderSystem.m_69416_(SourceFactor.SRC_ALPHA, DestFactor.ONE, SourceFactor.ONE, DestFactor.ZERO);
		BufferBuilder vertexbuffer = Tesselator.m_85913_().m_85915_();
		// Adding partialTicks to worldTime gives a clock that moves smoothly between ticks. That
		// clock drives both the spin and the scroll.
		double totalTime = worldTime + partialTicks;
		// Positive heights use negative time, so the scroll direction follows the sign of height.
		double signedTime = height < 0 ? totalTime : -totalTime;
		// The fractional part keeps texOffset in [0, 1). Example: totalTime 3 with positive height
		// gives signedTime -3, then -0.6 - floor(-0.3) = -0.6 + 1 = 0.4.
		float texOffset = (float) Mth.m_14185_(signedTime * 0.2 - (double) MathHelper.floor(signedTime * 0.1));
		float red = color[0];
		float green = color[1];
		float blue = color[2];
		// The spin advances by -0.0375 radians per unit of totalTime.
		double angle = totalTime * 0.025D * -1.5D;
		// The four corners lie beamRadius from the column centre (0.5, 0.5), spaced evenly around
		// it and all shifted by angle. Together they form a square prism that rotates over time.
		double x1 = 0.5 + Math.cos(angle + 2.356194490192345) * beamRadius;
		double z1 = 0.5 + Math.sin(angle + 2.356194490192345) * beamRadius;
		double x2 = 0.5 + Math.cos(angle + (Math.PI / 4D)) * beamRadius;
		double z2 = 0.5 + Math.sin(angle + (Math.PI / 4D)) * beamRadius;
		double x3 = 0.5 + Math.cos(angle + 3.9269908169872414) * beamRadius;
		double z3 = 0.5 + Math.sin(angle + 3.9269908169872414) * beamRadius;
		double x4 = 0.5 + Math.cos(angle + 5.497787143782138) * beamRadius;
		double z4 = 0.5 + Math.sin(angle + 5.497787143782138) * beamRadius;
		double spare = 0.0D;
		float vLow = 1;
		float vFirst = -1.0F + texOffset;
		// Example: height 4, beamRenderScale 1, beamRadius 0.2 and texOffset 0.4 give vFirst =
		// -0.6 and vHigh = 4 * 2.5 - 0.6 = 9.4, so the texture repeats ten times up the segment.
		float vHigh = (float) (height * beamRenderScale * (0.5 / beamRadius) + vFirst);
		// Each group of four vertices below is one side of the prism, running from lastHeight to
		// top. The corner pairs used are 1-2, 4-3, 2-4 and 3-1, and each pair is adjacent, so
		// together they close the square.
		vertexbuffer.m_166779_(Mode.QUADS, DefaultVertexFormat.f_85819_);
		vertexbuffer.m_5483_(x + x1, y + top, z + z1).m_7421_(1.0f, vHigh).m_85950_(red, green, blue, 1.0f).m_5752_();
		vertexbuffer.m_5483_(x + x1, y + lastHeight, z + z1).m_7421_(1.0f, vFirst).m_85950_(red, green, blue, 1.0f).m_5752_();
		vertexbuffer.m_5483_(x + x2, y + lastHeight, z + z2).m_7421_(0.0f, vFirst).m_85950_(red, green, blue, 1.0f).m_5752_();
		vertexbuffer.m_5483_(x + x2, y + top, z + z2).m_7421_(0.0f, vHigh).m_85950_(red, green, blue, 1.0f).m_5752_();
		vertexbuffer.m_5483_(x + x4, y + top, z + z4).m_7421_(1.0f, vHigh).m_85950_(red, green, blue, 1.0f).m_5752_();
		vertexbuffer.m_5483_(x + x4, y + lastHeight, z + z4).m_7421_(1.0f, vFirst).m_85950_(red, green, blue, 1.0f).m_5752_();
		vertexbuffer.m_5483_(x + x3, y + lastHeight, z + z3).m_7421_(0.0f, vFirst).m_85950_(red, green, blue, 1.0f).m_5752_();
		vertexbuffer.m_5483_(x + x3, y + top, z + z3).m_7421_(0.0f, vHigh).m_85950_(red, green, blue, 1.0f).m_5752_();
		vertexbuffer.m_5483_(x + x2, y + top, z + z2).m_7421_(1.0f, vHigh).m_85950_(red, green, blue, 1.0f).m_5752_();
		vertexbuffer.m_5483_(x + x2, y + lastHeight, z + z2).m_7421_(1.0f, vFirst).m_85950_(red, green, blue, 1.0f).m_5752_();
		vertexbuffer.m_5483_(x + x4, y + lastHeight, z + z4).m_7421_(0.0f, vFirst).m_85950_(red, green, blue, 1.0f).m_5752_();
		vertexbuffer.m_5483_(x + x4, y + top, z + z4).m_7421_(0.0f, vHigh).m_85950_(red, green, blue, 1.0f).m_5752_();
		vertexbuffer.m_5483_(x + x3, y + top, z + z3).m_7421_(1.0f, vHigh).m_85950_(red, green, blue, 1.0f).m_5752_();
		vertexbuffer.m_5483_(x + x3, y + lastHeight, z + z3).m_7421_(1.0f, vFirst).m_85950_(red, green, blue, 1.0f).m_5752_();
		vertexbuffer.m_5483_(x + x1, y + lastHeight, z + z1).m_7421_(0.0f, vFirst).m_85950_(red, green, blue, 1.0f).m_5752_();
		vertexbuffer.m_5483_(x + x1, y + top, z + z1).m_7421_(0.0f, vHigh).m_85950_(red, green, blue, 1.0f).m_5752_();
		// Closes the core batch so the same builder can begin the glow batch below.
		vertexbuffer.m_231175_();
		GlStateManager.m_84525_();
		// The glow pass switches to ordinary alpha blending, so its quads at 0.125 alpha tint the
		// scene rather than adding light.
		RenderSystem.m_69416_(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
		GlStateManager.m_84298_(false);
		// The corner variables are reused as the edges of a fixed, axis-aligned square of
		// half-width glowRadius around (0.5, 0.5). The pairs (angle, x1), (z1, z2), (x3, z3) and
		// (x2, x4) are its four corners.
		angle = 0.5D - glowRadius;
		x1 = 0.5D - glowRadius;
		z1 = 0.5D + glowRadius;
		x2 = 0.5D - glowRadius;
		z2 = 0.5D - glowRadius;
		x3 = 0.5D + glowRadius;
		z3 = 0.5D + glowRadius;
		x4 = 0.5D + glowRadius;
		z4 = 0.0D;
		spare = 1.0D;
		vLow = -1 + texOffset;
		// Unlike the core, the glow's V span has no radius factor. Example: height 4, scale 1 and
		// texOffset 0.4 give vLow = -0.6 and vHigh = 3.4.
		vHigh = height * beamRenderScale + vLow;
		vertexbuffer.m_166779_(Mode.QUADS, DefaultVertexFormat.f_85819_);
		// Same four-sided layout as the core, with every vertex at alpha 0.125.
		vertexbuffer.m_5483_(x + angle, y + top, z + x1).m_7421_(1.0f, vHigh).m_85950_(red, green, blue, 0.125f).m_5752_();
		vertexbuffer.m_5483_(x + angle, y + lastHeight, z + x1).m_7421_(1.0f, vLow).m_85950_(red, green, blue, 0.125f).m_5752_();
		vertexbuffer.m_5483_(x + z1, y + lastHeight, z + z2).m_7421_(0.0f, vLow).m_85950_(red, green, blue, 0.125f).m_5752_();
		vertexbuffer.m_5483_(x + z1, y + top, z + z2).m_7421_(0.0f, vHigh).m_85950_(red, green, blue, 0.125f).m_5752_();
		vertexbuffer.m_5483_(x + x3, y + top, z + z3).m_7421_(1.0f, vHigh).m_85950_(red, green, blue, 0.125f).m_5752_();
		vertexbuffer.m_5483_(x + x3, y + lastHeight, z + z3).m_7421_(1.0f, vLow).m_85950_(red, green, blue, 0.125f).m_5752_();
		vertexbuffer.m_5483_(x + x2, y + lastHeight, z + x4).m_7421_(0.0f, vLow).m_85950_(red, green, blue, 0.125f).m_5752_();
		vertexbuffer.m_5483_(x + x2, y + top, z + x4).m_7421_(0.0f, vHigh).m_85950_(red, green, blue, 0.125f).m_5752_();
		vertexbuffer.m_5483_(x + z1, y + top, z + z2).m_7421_(1.0f, vHigh).m_85950_(red, green, blue, 0.125f).m_5752_();
		vertexbuffer.m_5483_(x + z1, y + lastHeight, z + z2).m_7421_(1.0f, vLow).m_85950_(red, green, blue, 0.125f).m_5752_();
		vertexbuffer.m_5483_(x + x3, y + lastHeight, z + z3).m_7421_(0.0f, vLow).m_85950_(red, green, blue, 0.125f).m_5752_();
		vertexbuffer.m_5483_(x + x3, y + top, z + z3).m_7421_(0.0f, vHigh).m_85950_(red, green, blue, 0.125f).m_5752_();
		vertexbuffer.m_5483_(x + x2, y + top, z + x4).m_7421_(1.0f, vHigh).m_85950_(red, green, blue, 0.125f).m_5752_();
		vertexbuffer.m_5483_(x + x2, y + lastHeight, z + x4).m_7421_(1.0f, vLow).m_85950_(red, green, blue, 0.125f).m_5752_();
		vertexbuffer.m_5483_(x + angle, y + lastHeight, z + x1).m_7421_(0.0f, vLow).m_85950_(red, green, blue, 0.125f).m_5752_();
		vertexbuffer.m_5483_(x + angle, y + top, z + x1).m_7421_(0.0f, vHigh).m_85950_(red, green, blue, 0.125f).m_5752_();
		vertexbuffer.m_231175_();
		GlStateManager.m_84298_(true);
	}

	/**
	 * Draws a beam from the block centre toward the local player, using the caller's RenderType.
	 * Its length is the distance from the block's position to the player's position.
	 */
	public static void renderBeam(BlockEntity tile, float pt, PoseStack matrix, MultiBufferSource rtb, int light, int ov, RenderType type) {
		Minecraft mc = Minecraft.m_91087_();
		LocalPlayer player = mc.f_91074_;
		ClientLevel world = player.f_108545_;

		// This push is matched by the pop at the end, so the translation and rotations below
		// affect only this draw.
		matrix.m_85836_();
		matrix.m_85837_(0.5D, 0.5D, 0.5D);
		Vec3 pos = new Vec3(tile.m_58899_().m_123341_(), tile.m_58899_().m_123342_(), tile.m_58899_().m_123343_());
		Vec3 targetPos = new Vec3(tile.m_58899_().m_123341_(), tile.m_58899_().m_123342_() + 10, tile.m_58899_().m_123343_());

		Vec3 playerPos = player.m_20182_();

		float scale = 1.0F;
		// With scale 1 this is 0.5 % 1 = 0.5, so vOffset below comes out as -0.5.
		float frac = scale * 0.5F % 1.0F;

		// Calculate direction and distance
		Vec3 direction = pos.m_82546_(playerPos);
		double distance = direction.m_82553_(); // Length of the beam
		// If the player stands exactly at pos, distance is 0 and the quads collapse to zero
		// length.
		direction = direction.m_82541_(); // Normalize direction

		// Calculate rotation angles
		float pitch = (float) Math.acos(Mth.m_14008_(direction.f_82480_, -1.0, 1.0));
		// yaw is atan2(z, x) of the unit direction. pitch, computed above, is its angle from +Y; y
		// is clamped to [-1, 1] first so rounding cannot push acos out of range.
		float yaw = (float) Mth.m_14136_(direction.f_82481_, direction.f_82479_);

		// Together the two rotations map local +Y onto direction. Rotating about X by pitch tilts
		// +Y to (0, cos p, sin p), and the Y rotation then swings it to (dx, dy, dz). Vertices
		// drawn toward -Y therefore run from the block toward the player.
		matrix.m_85845_(Vector3f.f_122225_.m_122240_((1.5707964F - yaw) * 57.295776F)); // Rotate on Y-axis (horizontal)
		matrix.m_85845_(Vector3f.f_122223_.m_122240_(pitch * 57.295776F)); // Rotate on X-axis (vertical)

		// angleOffset is always 0 here. The four points therefore come out at (-0.12, 0), (0.12,
		// 0), (0, 0.12) and (0, -0.12) in local x and z.
		float angleOffset = scale * 0.0F;
		float x1 = Mth.m_14089_((float) (angleOffset + 3.141592653589793)) * 0.12F;
		float z1 = Mth.m_14031_((float) (angleOffset + 3.141592653589793)) * 0.12F;
		float x2 = Mth.m_14089_(angleOffset) * 0.12F;
		float z2 = Mth.m_14031_(angleOffset) * 0.12F;
		float x3 = Mth.m_14089_((float) (angleOffset + 1.5707963267948966)) * 0.12F;
		float z3 = Mth.m_14031_((float) (angleOffset + 1.5707963267948966)) * 0.12F;
		float x4 = Mth.m_14089_(angleOffset + (4.71238898038469F)) * 0.12F;
		float z4 = Mth.m_14031_(angleOffset + (4.71238898038469F)) * 0.12F;

		// Dynamic texture coordinates based on distance
		float vOffset = frac - 1.0F;
		// V grows by 5.05 per block of length. Example: distance 2 gives vEnd = 2 * 5.05 - 0.5 =
		// 9.6.
		float vEnd = (float) (distance * (5.05) + vOffset);

		// Render the beam using the calculated transformations
		VertexConsumer builder = rtb.m_6299_(type);
		// Obtain the matrices from PoseStack.Pose
		PoseStack.Pose last = matrix.m_85850_();
		// These must be read after the rotations, because pos transforms each vertex position by
		// matrix4f and its normal by matrix3f.
		Matrix4f matrix4f = last.m_85861_();
		Matrix3f matrix3f = last.m_85864_();

		// Render the beam with variable length
		int r = 0;
		// The colour is fixed blue; pos adds full alpha.
		int g = 0;
		int b = 255;
		// The eight vertices form two quads. The first spans x1 to x2 along local X and the second
		// spans x3 to x4 along local Z, crossing on the beam axis. Both run from y 0 at the block
		// centre down to -distance.
		pos(builder, matrix4f, matrix3f, x1, 0.0F, z1, r, g, b, 1.0F, vEnd);
		pos(builder, matrix4f, matrix3f, x1, (float) -distance, z1, r, g, b, 1.0F, vOffset);
		pos(builder, matrix4f, matrix3f, x2, (float) -distance, z2, r, g, b, 0.0F, vOffset);
		pos(builder, matrix4f, matrix3f, x2, 0.0F, z2, r, g, b, 0.0F, vEnd);
		pos(builder, matrix4f, matrix3f, x3, 0.0F, z3, r, g, b, 1.0F, vEnd);
		pos(builder, matrix4f, matrix3f, x3, (float) -distance, z3, r, g, b, 1.0F, vOffset);
		pos(builder, matrix4f, matrix3f, x4, (float) -distance, z4, r, g, b, 0.0F, vOffset);
		pos(builder, matrix4f, matrix3f, x4, 0.0F, z4, r, g, b, 0.0F, vEnd);

		// Pops the pose pushed at the start; without it, the rotation would stay on the caller's
		// stack.
		matrix.m_85849_();
	}

	/**
	 * Same geometry as the overload above, but aimed from the block toward postwo and drawn with
	 * RENDER_TYPE.
	 */
	public static void renderBeam(BlockEntity tile, float pt, PoseStack matrix, MultiBufferSource rtb, int light, int ov, Vec3 posone, Vec3 postwo) {
		Minecraft mc = Minecraft.m_91087_();
		LocalPlayer player = mc.f_91074_;
		ClientLevel world = player.f_108545_;

		matrix.m_85836_();
		matrix.m_85837_(0.5D, 0.5D, 0.5D);
		posone = new Vec3(tile.m_58899_().m_123341_(), tile.m_58899_().m_123342_(), tile.m_58899_().m_123343_());

		float scale = 1.0F;
		float frac = scale * 0.5F % 1.0F;

		// Calculate direction and distance
		Vec3 direction = posone.m_82546_(postwo);
		// direction points from postwo to the block, so after the rotations local -Y points toward
		// postwo. The beam's length equals the gap between the two points.
		double distance = direction.m_82553_(); // Length of the beam
		direction = direction.m_82541_(); // Normalize direction

		// Calculate rotation angles
		float pitch = (float) Math.acos(Mth.m_14008_(direction.f_82480_, -1.0, 1.0));
		float yaw = (float) Mth.m_14136_(direction.f_82481_, direction.f_82479_);
		matrix.m_85845_(Vector3f.f_122225_.m_122240_((1.5707964F - yaw) * 57.295776F)); // Rotate on Y-axis (horizontal)
		matrix.m_85845_(Vector3f.f_122223_.m_122240_(pitch * 57.295776F)); // Rotate on X-axis (vertical)

		float angleOffset = scale * 0.0F;
		float x1 = Mth.m_14089_((float) (angleOffset + 3.141592653589793)) * 0.12F;
		float z1 = Mth.m_14031_((float) (angleOffset + 3.141592653589793)) * 0.12F;
		float x2 = Mth.m_14089_(angleOffset) * 0.12F;
		float z2 = Mth.m_14031_(angleOffset) * 0.12F;
		float x3 = Mth.m_14089_((float) (angleOffset + 1.5707963267948966)) * 0.12F;
		float z3 = Mth.m_14031_((float) (angleOffset + 1.5707963267948966)) * 0.12F;
		float x4 = Mth.m_14089_(angleOffset + (4.71238898038469F)) * 0.12F;
		float z4 = Mth.m_14031_(angleOffset + (4.71238898038469F)) * 0.12F;

		// Dynamic texture coordinates based on distance
		float vOffset = frac - 1.0F;
		float vEnd = (float) (distance * (5.05) + vOffset);

		// Render the beam using the calculated transformations
		VertexConsumer builder = rtb.m_6299_(RENDER_TYPE);
		// Obtain the matrices from PoseStack.Pose
		PoseStack.Pose last = matrix.m_85850_();
		Matrix4f matrix4f = last.m_85861_();
		Matrix3f matrix3f = last.m_85864_();

		int r = 0;
		int g = 0;
		int b = 255;
		// Same crossed-quad layout as the other overload, also fixed blue.
		pos(builder, matrix4f, matrix3f, x1, 0.0F, z1, r, g, b, 1.0F, vEnd);
		pos(builder, matrix4f, matrix3f, x1, (float) -distance, z1, r, g, b, 1.0F, vOffset);
		pos(builder, matrix4f, matrix3f, x2, (float) -distance, z2, r, g, b, 0.0F, vOffset);
		pos(builder, matrix4f, matrix3f, x2, 0.0F, z2, r, g, b, 0.0F, vEnd);
		pos(builder, matrix4f, matrix3f, x3, 0.0F, z3, r, g, b, 1.0F, vEnd);
		pos(builder, matrix4f, matrix3f, x3, (float) -distance, z3, r, g, b, 1.0F, vOffset);
		pos(builder, matrix4f, matrix3f, x4, (float) -distance, z4, r, g, b, 0.0F, vOffset);
		pos(builder, matrix4f, matrix3f, x4, 0.0F, z4, r, g, b, 0.0F, vEnd);
		// Restores the caller's pose.
		matrix.m_85849_();
	}

	/**
	 * Writes one vertex: the position transformed by matrix4f, the given RGB at alpha 255, no
	 * overlay, and a fixed packed light value rather than the world's light. The normal is (0, 1,
	 * 0) transformed by matrix3f, so it follows the beam's rotation instead of staying world-up.
	 */
	public static void pos(VertexConsumer builder, Matrix4f matrix4f, Matrix3f matrix3f, float x, float y, float z, int r, int g, int b, float u, float v) {
		builder.m_85982_(matrix4f, x, y, z) // Position
				.m_6122_(r, g, b, 255) // Color
				.m_7421_(u, v) // Texture mapping
				.m_86008_(OverlayTexture.f_118083_) // Overlay mapping
				.m_85969_(7864440) // Lighting
				.m_85977_(matrix3f, 0.0F, 1.0F, 0.0F) // Normals (facing upwards)
				.m_5752_(); // End vertex definition
	}

}
