/*
 * Builds and draws the wheel model in three steps: createBodyLayer puts three named parts on a
 * 32×32 texture, the constructor finds them again in the baked root, and m_7695_ draws them.
 */
package geni.witherutils.client.model.tile;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

/**
 * The water generator's blade wheel: a hub with four blades around the vertical axis, and the
 * two marker lamps on top, of which the renderer shows one (on while the generator has power).
 */
public class GenBladeModel extends Model {

	public final ModelPart blades;
	public final ModelPart markeron;
	public final ModelPart markeroff;

	/**
	 * Each name here must match one added in createBodyLayer, and the root passed in is the part
	 * baked from that layer.
	 */
	public GenBladeModel(ModelPart root) {
		super(RenderType::m_110446_);
		this.blades = root.m_171324_("blades");
		this.markeron = root.m_171324_("markeron");
		this.markeroff = root.m_171324_("markeroff");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		// The hub is a 2×6×2 box from y -6 to 0. The four blades sit 1 unit off it along ±x and ±z
		// and are 6 long each, so the wheel spans x -7 to 7. Opposite blades share a texture
		// offset, so they show the same pixels. All three parts share the offset (0, 24, 0).
		root.m_171599_("blades", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 8).m_171488_(-7.0F, -5.0F, -0.5F, 6.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 8).m_171488_(1.0F, -5.0F, -0.5F, 6.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(14, 8).m_171488_(-0.5F, -5.0F, -7.0F, 1.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(14, 8).m_171488_(-0.5F, -5.0F, 1.0F, 1.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		// Both markers are the same 2×1×2 box at y -7 to -6, right on top of the hub. Only the
		// texture offset differs (8,0 against 16,0), and that is what tells the lit lamp from the
		// unlit one.
		root.m_171599_("markeron", CubeListBuilder.m_171558_().m_171514_(8, 0).m_171488_(-1.0F, -7.0F, -1.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		root.m_171599_("markeroff", CubeListBuilder.m_171558_().m_171514_(16, 0).m_171488_(-1.0F, -7.0F, -1.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		return LayerDefinition.m_171565_(mesh, 32, 32);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
		// Draws all three parts, both markers included, with the same light, overlay and colour.
		blades.m_104306_(poseStack, buffer, light, overlay, red, green, blue, alpha);
		markeron.m_104306_(poseStack, buffer, light, overlay, red, green, blue, alpha);
		markeroff.m_104306_(poseStack, buffer, light, overlay, red, green, blue, alpha);
	}
}
