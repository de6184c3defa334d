/*
 * Defines the demon's humanoid mesh on a 64×64 texture and animates it. The constructor looks up
 * five parts by the names createBodyLayer gives them, so those names must stay in step; the body
 * is drawn only through the root. On each animation call, the head turns by the look angles
 * converted from degrees to radians, and the arms and legs swing from one cosine of the walk
 * cycle. Rendering draws the whole part tree from the root.
 */
package geni.witherutils.common.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Humanoid model of the mod's demons: head, body, two arms and two legs. The head follows the
 * look and the limbs swing with the walk.
 */
@OnlyIn(Dist.CLIENT)
public class WitherDemonModel<T extends Entity> extends EntityModel<T> {

	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	public WitherDemonModel(ModelPart root) {
		this.root = root;
		// These names must match the ones created in createBodyLayer.
		this.head = root.m_171324_("head");
		this.rightArm = root.m_171324_("right_arm");
		this.leftArm = root.m_171324_("left_arm");
		this.rightLeg = root.m_171324_("right_leg");
		this.leftLeg = root.m_171324_("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition parts = mesh.m_171576_();
		// The head box spans -8 to 0 on Y, so it sits above its pivot at the origin. The body runs
		// from 0 to 12, the arms pivot at x ±5, y 2, and the legs at x ±1.9, y 12.
		parts.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.f_171404_);
		parts.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171481_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F), PartPose.f_171404_);
		parts.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171481_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
		// The left limbs use the same texture origin as the right ones, with the extra builder
		// call placed before the box.
		parts.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171481_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
		parts.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
		parts.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Converts degrees to radians: 30 degrees becomes about 0.524.
		head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		// Arms and legs swing in opposite pairs.
		float swing = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		rightArm.f_104203_ = -swing;
		leftArm.f_104203_ = swing;
		// Each arm is opposite the leg on its own side, and the legs swing 1.4 times as far. For
		// example, swing 0.5 gives the right arm -0.5 and the right leg 0.7.
		rightLeg.f_104203_ = swing * 1.4F;
		leftLeg.f_104203_ = -swing * 1.4F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
