/*
 * Builds the monk's jointed mesh and poses it on each call from the entity's movement.
 * createBodyLayer defines a named part tree, and the constructor looks parts up by those same
 * names and nesting, so the two must change together. m_6973_ writes angles into the stored parts:
 * a walking pose when entity.isActive() is true, and a fixed pose otherwise. renderCloak draws the
 * cloak part on its own, while m_5585_ and m_6002_ give outside code the head part and a transform
 * for one arm.
 */
package geni.witherutils.common.entity.withermonk;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WitherMonkModel<T extends WitherMonk> extends HierarchicalModel<T> implements ArmedModel, HeadedModel {

	/**
	 * Top of the part tree handed in by the renderer; every other field is a node found beneath
	 * it.
	 */
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart helmet;
	/**
	 * Root-level parts placed on either side of the body; only their f_104204_ value is animated.
	 */
	private final ModelPart soulone;
	private final ModelPart soultwo;
	private final ModelPart bodyCape1;
	private final ModelPart bodyCape2;
	private final ModelPart bodyCape3;
	/**
	 * Same box and pose as body_cape1 but a separate root part, so it can be drawn alone through
	 * renderCloak.
	 */
	private final ModelPart cloak;
	private final ModelPart leftArm;
	private final ModelPart leftShoulderPad;
	private final ModelPart leftGauntlet;
	private final ModelPart leftLeg;
	private final ModelPart leftLegCloth;
	private final ModelPart rightArm;
	private final ModelPart rightShoulderPad;
	private final ModelPart rightGauntlet;
	private final ModelPart rightLeg;
	private final ModelPart rightLegCloth;

	public WitherMonkModel(ModelPart root) {
		super();
		this.root = root;
		// Lookups follow the nesting in createBodyLayer: helmet comes from head, body_cape2 from
		// body_cape1 and body_cape3 from body_cape2. A part moved to another parent there must
		// have its lookup moved here.
		this.head = root.m_171324_("head");
		this.helmet = this.head.m_171324_("helmet");
		this.soulone = root.m_171324_("soulone");
		this.soultwo = root.m_171324_("soultwo");
		this.bodyCape1 = root.m_171324_("body_cape1");
		this.bodyCape2 = this.bodyCape1.m_171324_("body_cape2");
		this.bodyCape3 = this.bodyCape2.m_171324_("body_cape3");
		this.cloak = root.m_171324_("cloak");
		this.leftArm = root.m_171324_("left_arm");
		this.leftShoulderPad = this.leftArm.m_171324_("left_shoulderpad");
		this.leftGauntlet = this.leftArm.m_171324_("left_gauntlet");
		this.leftLeg = root.m_171324_("left_leg");
		this.leftLegCloth = this.leftLeg.m_171324_("left_legcloth");
		this.rightArm = root.m_171324_("right_arm");
		this.rightShoulderPad = this.rightArm.m_171324_("right_shoulderpad");
		this.rightGauntlet = this.rightArm.m_171324_("right_gauntlet");
		this.rightLeg = root.m_171324_("right_leg");
		this.rightLegCloth = this.rightLeg.m_171324_("right_legcloth");     
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// The helmet is 9 units wide against the head's 8 and starts at -4.5 instead of -4, so it
		// sits 0.5 outside each face of the head.
		head.m_171599_("helmet", CubeListBuilder.m_171558_().m_171514_(0, 46).m_171481_(-4.5F, -9.0F, -4.5F, 9.0F, 9.0F, 9.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// No field holds body, so no pose code ever touches it.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171481_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F)
				.m_171514_(114, 52).m_171481_(-3.0F, 1.2F, -3.5F, 6.0F, 10.0F, 1.0F)
				.m_171514_(36, 45).m_171481_(-4.0F, 1.0F, 2.0F, 8.0F, 11.0F, 2.0F)
				.m_171514_(57, 46).m_171481_(-4.0F, 1.0F, -3.1F, 8.0F, 7.0F, 1.0F)
				.m_171514_(56, 55).m_171481_(-4.0F, 8.0F, -3.1F, 8.0F, 4.0F, 1.0F)
				.m_171514_(94, 43).m_171481_(2.5F, 0.5F, 2.0F, 2.0F, 1.0F, 3.0F)
				.m_171514_(94, 43).m_171481_(-4.5F, 0.5F, 2.0F, 2.0F, 1.0F, 3.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// Each cape segment is attached at the bottom of its parent: body_cape2 sits 12 down,
		// matching body_cape1's height of 12, and body_cape3 sits 4 down, matching body_cape2's
		// height of 4.
		PartDefinition cape = partdefinition.m_171599_("body_cape1", CubeListBuilder.m_171558_().m_171514_(94, 47).m_171481_(-4.5F, 0.0F, -0.5F, 9.0F, 12.0F, 1.0F), PartPose.m_171419_(0.0F, 1.0F, 4.5F));
		PartDefinition cape2 = cape.m_171599_("body_cape2", CubeListBuilder.m_171558_().m_171514_(94, 59).m_171481_(-4.5F, 0.0F, -0.5F, 9.0F, 4.0F, 1.0F), PartPose.m_171419_(0.0F, 12.0F, 0.0F));
		cape2.m_171599_("body_cape3", CubeListBuilder.m_171558_().m_171514_(94, 59).m_171481_(-4.5F, 0.0F, -0.5F, 9.0F, 4.0F, 1.0F), PartPose.m_171419_(0.0F, 4.0F, 0.0F));
		
		partdefinition.m_171599_("cloak", CubeListBuilder.m_171558_().m_171514_(94, 47).m_171481_(-4.5F, 0.0F, -0.5F, 9.0F, 12.0F, 1.0F), PartPose.m_171419_(0.0F, 1.0F, 4.5F));

		// The two soul groups mirror each other: soulone's boxes span x -9 to -7 and soultwo's
		// span 7 to 9.
		partdefinition.m_171599_("soulone", CubeListBuilder.m_171558_().m_171514_(29, 39).m_171481_(-8.5F, 11.0F, -0.5F, 1.0F, 1.0F, 1.0F)
				.m_171514_(27, 41).m_171481_(-9.0F, 8.0F, -1.0F, 2.0F, 3.0F, 2.0F)
				.m_171514_(29, 39).m_171481_(-8.5F, 7.0F, -0.5F, 1.0F, 1.0F, 1.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		partdefinition.m_171599_("soultwo", CubeListBuilder.m_171558_().m_171514_(29, 39).m_171481_(7.5F, 11.0F, -0.5F, 1.0F, 1.0F, 1.0F)
				.m_171514_(27, 41).m_171481_(7.0F, 8.0F, -1.0F, 2.0F, 3.0F, 2.0F)
				.m_171514_(29, 39).m_171481_(7.5F, 7.0F, -0.5F, 1.0F, 1.0F, 1.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		PartDefinition leftarm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171481_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
		// An empty holder part carries the tilted group, so the tilt lives on the child and not on
		// the arm itself.
		PartDefinition lsp = leftarm.m_171599_("left_shoulderpad", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		lsp.m_171599_("left_shoulderpad_group", CubeListBuilder.m_171558_()
				.m_171514_(77, 46).m_171481_(0.8F, -0.9F, -2.5F, 1.0F, 2.0F, 5.0F)
				.m_171514_(76, 45).m_171481_(1.8F, -0.9F, -3.0F, 1.0F, 1.0F, 6.0F)
				.m_171514_(76, 34).m_171481_(0.8F, -4.9F, -3.0F, 3.0F, 4.0F, 6.0F)
				.m_171514_(56, 35).m_171481_(-1.5F, -6.0F, -2.5F, 5.0F, 5.0F, 5.0F), PartPose.m_171423_(2.0F, 3.0F, 0.0F, 0.0F, 0.0F, -0.4363F));
		leftarm.m_171599_("left_gauntlet", CubeListBuilder.m_171558_().m_171514_(114, 23).m_171481_(1.9F, 3.5F, -2.5F, 2.0F, 6.0F, 5.0F)
				.m_171514_(85, 28).m_171481_(-1.1F, 4.0F, -2.5F, 3.0F, 1.0F, 5.0F)
				.m_171514_(85, 28).m_171481_(-1.1F, 6.5F, -2.5F, 3.0F, 1.0F, 5.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition leftleg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(96, 9).m_171481_(-2.0F, 0.0F, -2.5F, 5.0F, 3.0F, 5.0F)
				.m_171514_(96, 2).m_171481_(-2.0F, 3.0F, -2.5F, 2.0F, 2.0F, 5.0F)
				.m_171514_(114, 0).m_171481_(0.0F, 3.0F, -2.5F, 2.0F, 3.0F, 5.0F)
				.m_171514_(116, 8).m_171481_(2.0F, 3.0F, -2.5F, 1.0F, 4.0F, 5.0F)
				.m_171514_(0, 16).m_171481_(-2.0F, 5.0F, -2.0F, 4.0F, 4.0F, 4.0F)
				.m_171514_(97, 9).m_171481_(-2.0F, 9.0F, -2.5F, 4.0F, 3.0F, 5.0F), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// The three extra leg pieces each have their own rotation, which the right leg repeats
		// with the y and z signs flipped.
		leftleg.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(94, 50).m_171481_(-0.2F, 0.0F, 0.0F, 1.0F, 12.0F, 2.0F), PartPose.m_171423_(1.0F, 0.0F, -2.5F, -0.2618F, 1.1345F, -0.3054F));
		leftleg.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(94, 49).m_171481_(-0.5F, -1.0F, 0.3F, 1.0F, 11.0F, 4.0F), PartPose.m_171423_(3.0F, 1.0F, -2.0F, 0.0F, 0.0F, -0.1309F));
		leftleg.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(100, 51).m_171481_(-5.0F, 0.0F, -0.5F, 4.0F, 12.0F, 1.0F), PartPose.m_171423_(3.0F, 0.0F, 2.0F, 0.0873F, 0.2182F, -0.0873F));
		leftleg.m_171599_("left_legcloth", CubeListBuilder.m_171558_().m_171514_(120, 39).m_171481_(0.0F, 0.0F, -0.5F, 3.0F, 12.0F, 1.0F), PartPose.m_171419_(0.0F, -1.0F, -3.0F));
		// Right-side parts mirror the left: the arm pivot is at x -5 against 5, and the shoulder
		// group's last angle is 0.4363 against -0.4363.
		PartDefinition rightarm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171481_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F).m_171555_(false), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
		PartDefinition rsh = rightarm.m_171599_("right_shoulderpad", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		rsh.m_171599_("right_shoulderpad_group", CubeListBuilder.m_171558_().m_171514_(77, 46).m_171480_()
				.m_171481_(-1.8F, -0.9F, -2.5F, 1.0F, 2.0F, 5.0F).m_171555_(false)
				.m_171514_(76, 45).m_171480_().m_171481_(-2.8F, -0.9F, -3.0F, 1.0F, 1.0F, 6.0F).m_171555_(false)
				.m_171514_(76, 34).m_171480_().m_171481_(-3.8F, -4.9F, -3.0F, 3.0F, 4.0F, 6.0F).m_171555_(false)
				.m_171514_(56, 35).m_171480_().m_171481_(-3.5F, -6.0F, -2.5F, 5.0F, 5.0F, 5.0F).m_171555_(false), PartPose.m_171423_(-2.0F, 3.0F, 0.0F, 0.0F, 0.0F, 0.4363F));
		rightarm.m_171599_("right_gauntlet", CubeListBuilder.m_171558_().m_171514_(114, 23).m_171480_().m_171481_(-3.9F, 3.5F, -2.5F, 2.0F, 6.0F, 5.0F).m_171555_(false)
				.m_171514_(85, 28).m_171480_().m_171481_(-1.9F, 4.0F, -2.5F, 3.0F, 1.0F, 5.0F).m_171555_(false)
				.m_171514_(85, 28).m_171480_().m_171481_(-1.9F, 6.5F, -2.5F, 3.0F, 1.0F, 5.0F).m_171555_(false), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(96, 9).m_171480_().m_171481_(-3.0F, 0.0F, -2.5F, 5.0F, 3.0F, 5.0F).m_171555_(false)
				.m_171514_(96, 2).m_171480_().m_171481_(0.0F, 3.0F, -2.5F, 2.0F, 2.0F, 5.0F).m_171555_(false)
				.m_171514_(114, 0).m_171480_().m_171481_(-2.0F, 3.0F, -2.5F, 2.0F, 3.0F, 5.0F).m_171555_(false)
				.m_171514_(116, 8).m_171480_().m_171481_(-3.0F, 3.0F, -2.5F, 1.0F, 4.0F, 5.0F).m_171555_(false)
				.m_171514_(97, 9).m_171480_().m_171481_(-2.0F, 9.0F, -2.5F, 4.0F, 3.0F, 5.0F).m_171555_(false)
				.m_171514_(0, 16).m_171480_().m_171481_(-2.0F, 5.0F, -2.0F, 4.0F, 4.0F, 4.0F).m_171555_(false), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));
		right_leg.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(100, 51).m_171480_().m_171481_(1.0F, 0.0F, -0.5F, 4.0F, 12.0F, 1.0F).m_171555_(false), PartPose.m_171423_(-3.0F, 0.0F, 2.0F, 0.0873F, -0.2182F, 0.0873F));
		right_leg.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(94, 49).m_171480_().m_171481_(-0.5F, -1.0F, 0.3F, 1.0F, 11.0F, 4.0F).m_171555_(false), PartPose.m_171423_(-3.0F, 1.0F, -2.0F, 0.0F, 0.0F, 0.1309F));
		right_leg.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(94, 50).m_171480_().m_171481_(-0.8F, 0.0F, 0.0F, 1.0F, 12.0F, 2.0F).m_171555_(false), PartPose.m_171423_(-1.0F, 0.0F, -2.5F, -0.2618F, -1.1345F, 0.3054F));
		right_leg.m_171599_("right_legcloth", CubeListBuilder.m_171558_().m_171514_(120, 39).m_171480_().m_171481_(-3.0F, 0.0F, -0.5F, 3.0F, 12.0F, 1.0F).m_171555_(false), PartPose.m_171419_(0.0F, -1.0F, -3.0F));
		return LayerDefinition.m_171565_(meshdefinition, 128, 64);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}

	/**
	 * Draws only the cloak, with whatever pose m_6973_ last set on it.
	 */
	public void renderCloak(PoseStack matrixStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
		cloak.m_104301_(matrixStack, buffer, packedLight, packedOverlay);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		if (entity.isActive()) {
			// Degrees become radians by multiplying by π/180; for example, a netHeadYaw of 90
			// gives about 1.571.
			this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
			this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);

			// Both arms share the amplitude 2.0 × 0.5 = limbSwingAmount, and the right arm adds π
			// to the phase so it runs opposite the left.
			this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 2.0F * limbSwingAmount * 0.5F;
			this.rightArm.f_104204_ = 0.0F;
			this.rightArm.f_104205_ = 0.0F;

			this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
			this.leftArm.f_104204_ = 0.0F;
			this.leftArm.f_104205_ = 0.0F;

			// Legs use 1.4 × 0.5 = 0.7 × limbSwingAmount. The right leg takes the left arm's phase
			// and the left leg takes the right arm's, so each leg moves with the opposite arm.
			this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
			this.rightLeg.f_104204_ = 0.0F;
			this.rightLeg.f_104205_ = 0.0F;

			this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount * 0.5F;
			this.leftLeg.f_104204_ = 0.0F;
			this.leftLeg.f_104205_ = 0.0F;

			// Both souls use the same time-based term, so they move together around centres 4
			// apart (-2 and 2).
			this.soulone.f_104204_ = -2.0F + Mth.m_14089_((2.0F + ageInTicks) * 0.25F);
			this.soultwo.f_104204_ = 2.0F + Mth.m_14089_((2.0F + ageInTicks) * 0.25F);

			float swingA = Mth.m_14031_(limbSwing * 0.6662F) * 0.4F * limbSwingAmount;
			float swingB = Mth.m_14031_(limbSwing * 0.6662F + (float)Math.PI) * 0.4F * limbSwingAmount;

			// swingA and swingB differ only by the π phase shift; taking the smaller one gives
			// both leg cloths a single shared angle.
			float clothSwing = Math.min(swingA, swingB);
			this.rightLegCloth.f_104203_ = clothSwing;
			this.leftLegCloth.f_104203_ = clothSwing;
			// Capes swing against the cloths. Because each cape segment is a child of the one
			// above, the added 0.11 and 0.33 stack on top of the parent's angle.
			this.bodyCape1.f_104203_ = -clothSwing;
			this.bodyCape2.f_104203_ = -clothSwing + 0.11F;
			this.bodyCape3.f_104203_ = -clothSwing + 0.33F;
			// Fixed cloak offsets are rewritten on every active call, and the inactive branch
			// never restores them.
			this.cloak.f_104202_ = -1.1F;
			this.cloak.f_104201_ = -0.85F;
		}else {
			// Fields not assigned here, such as the cloak position, keep the last values any
			// active monk gave this shared model.
			this.head.f_104203_ = 45F * ((float)Math.PI / 180F);
			this.head.f_104204_ = 0.0F;
			this.rightArm.f_104203_ = 0.0F;
			// -20 degrees ≈ -0.349. The arms' second angle is ±19.4 degrees, with opposite signs,
			// so they mirror each other.
			this.rightArm.f_104203_ = -20F * ((float)Math.PI / 180F);
			this.rightArm.f_104204_ = 0.0F;
			this.rightArm.f_104204_ = -19.4F * ((float)Math.PI / 180F);
			this.rightArm.f_104205_ = 0.0F;

			this.leftArm.f_104203_ = 0.0F;
			this.leftArm.f_104203_ = -20F * ((float)Math.PI / 180F);
			this.leftArm.f_104204_ = 0.0F;
			this.leftArm.f_104204_ = 19.4F * ((float)Math.PI / 180F);
			this.leftArm.f_104205_ = 0.0F;

			// Every animated angle goes back to zero, so the inactive pose never inherits swing
			// left over from walking.
			this.rightLeg.f_104203_ = 0.0F;
			this.leftLeg.f_104203_ = 0.0F;
			this.soulone.f_104204_ = 0.0F;
			this.soultwo.f_104204_ = 0.0F;
			this.rightLegCloth.f_104203_ = 0.0F;
			this.leftLegCloth.f_104203_ = 0.0F;
			this.bodyCape1.f_104203_ = 0.0F;
			this.bodyCape2.f_104203_ = 0.0F;
			this.bodyCape3.f_104203_ = 0.0F;
		}
	}


	/**
	 * Gives the head part to code that attaches things to the head.
	 */
	public ModelPart m_5585_() {
		return this.head;
	}

	@Override
	public void m_6002_(HumanoidArm arm, PoseStack matrix) {
		// Applies the chosen arm's transform to the matrix, so anything drawn afterwards follows
		// that arm.
		this.getArm(arm).m_104299_(matrix);  
	}

	private ModelPart getArm(HumanoidArm arm) {
		// Any value other than LEFT yields the right arm.
		return arm == HumanoidArm.LEFT ? this.leftArm : this.rightArm;
	}
}
