/*
 * Builds a spider mesh of a head, two body boxes and eight legs on a 64×32 texture, and animates
 * it. The constructor fetches the head and leg0 to leg7, which the creation loop generates under
 * those names. On each animation call, the head follows the look. Every leg is tilted 45 degrees
 * toward its side and swung by a cosine of the walk cycle, with neighbouring pairs out of phase.
 */
package geni.witherutils.common.entity.cursed.spider;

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
 * Spider-shaped model: head, neck, body and eight legs, the legs swinging in pairs as it walks.
 */
@OnlyIn(Dist.CLIENT)
public class CursedSpiderModel<T extends Entity> extends EntityModel<T> {

	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart[] legs = new ModelPart[8];

	public CursedSpiderModel(ModelPart root) {
		this.root = root;
		this.head = root.m_171324_("head");
		for (int i = 0; i < legs.length; i++) {
			// The names "leg0" to "leg7" must match those built in createBodyLayer's loop.
			legs[i] = root.m_171324_("leg" + i);
		}
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition parts = mesh.m_171576_();
		parts.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(32, 4).m_171481_(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 8.0F), PartPose.m_171419_(0.0F, 15.0F, -3.0F));
		parts.m_171599_("body0", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.m_171419_(0.0F, 15.0F, 0.0F));
		parts.m_171599_("body1", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171481_(-5.0F, -4.0F, -6.0F, 10.0F, 8.0F, 12.0F), PartPose.m_171419_(0.0F, 15.0F, 9.0F));
		// Legs 0, 2, 4, 6 on the right, 1, 3, 5, 7 on the left, from back to front.
		for (int i = 0; i < 8; i++) {
			boolean right = i % 2 == 0;
			// Integer division places legs 0-1 at z 2, 2-3 at 1, 4-5 at 0 and 6-7 at -1.
			float z = 2.0F - (i / 2);
			CubeListBuilder leg = CubeListBuilder.m_171558_().m_171514_(18, 0);
			// Right legs run from x -15 to 1 and left legs from -1 to 15: each is 16 long,
			// extending outward from its pivot at x -4 or 4.
			leg = right ? leg.m_171481_(-15.0F, -1.0F, -1.0F, 16.0F, 2.0F, 2.0F) : leg.m_171481_(-1.0F, -1.0F, -1.0F, 16.0F, 2.0F, 2.0F);
			parts.m_171599_("leg" + i, leg, PartPose.m_171419_(right ? -4.0F : 4.0F, 15.0F, z));
		}
		return LayerDefinition.m_171565_(mesh, 64, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		for (int i = 0; i < legs.length; i++) {
			float side = i % 2 == 0 ? 1.0F : -1.0F;
			// Pairs 0-1 and 4-5 get phase 0 and pairs 2-3 and 6-7 get π, so neighbouring pairs
			// move in opposite directions.
			float phase = (i / 2) % 2 == 0 ? 0.0F : (float) Math.PI;
			// Right legs get -π/4 and left legs +π/4 on this axis, mirroring the tilt.
			legs[i].f_104205_ = -side * ((float) Math.PI / 4F);
			// The doubled frequency gives a cycle every limbSwing of about 4.72, with amplitude
			// 0.4 × limbSwingAmount. The side factor mirrors the swing between left and right.
			legs[i].f_104204_ = side * Mth.m_14089_(limbSwing * 0.6662F * 2.0F + phase) * 0.4F * limbSwingAmount;
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
