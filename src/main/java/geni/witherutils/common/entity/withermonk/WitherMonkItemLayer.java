/*
 * Draws what the wither monk holds, placing each item at the matching arm of the model. The render
 * method assigns the two held stacks to right and left according to m_5737_. Only when at least
 * one stack is non-empty by m_41619_ does it call renderArmWithItem for both sides, inside one
 * outer m_85836_/m_85849_ pair. The helper skips an empty stack, positions the matrix at the arm
 * and passes the stack to the game's item renderer.
 */
package geni.witherutils.common.entity.withermonk;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WitherMonkItemLayer<M extends EntityModel<WitherMonk> & ArmedModel> extends RenderLayer<WitherMonk, M> {
	public WitherMonkItemLayer(RenderLayerParent<WitherMonk, M> renderer) {
		super(renderer);
	}

	@Override
	public void m_6494_(PoseStack matrix, MultiBufferSource bufferIn, int packedLightIn, WitherMonk monk, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		// For a right-handed monk, m_21206_ goes to the left hand and m_21205_ to the right; a
		// left-handed monk swaps them.
		boolean rightHanded = monk.m_5737_() == HumanoidArm.RIGHT;
		ItemStack leftHandItem = rightHanded ? monk.m_21206_() : monk.m_21205_();
		ItemStack rightHandItem = rightHanded ? monk.m_21205_() : monk.m_21206_();
		if (!leftHandItem.m_41619_() || !rightHandItem.m_41619_()) {
			matrix.m_85836_();
			this.renderArmWithItem(monk, rightHandItem, ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, matrix, bufferIn, packedLightIn);
			this.renderArmWithItem(monk, leftHandItem, ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, matrix, bufferIn, packedLightIn);
			matrix.m_85849_();
		}
	}

	/**
	 * Each call wraps its own m_85836_/m_85849_ pair inside the caller's, so transforms applied
	 * for the right item do not carry over into the left one.
	 */
	protected void renderArmWithItem(WitherMonk monk, ItemStack stack, ItemTransforms.TransformType transform, HumanoidArm arm, PoseStack matrix, MultiBufferSource bufferIn, int packedLightIn) {
		if (!stack.m_41619_()) {
			matrix.m_85836_();
			this.m_117386_().m_6002_(arm, matrix);
			// After m_6002_ moves the matrix to the arm, the turns of -90 and 180 align it for the
			// item.
			matrix.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));
			matrix.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
			boolean flag = arm == HumanoidArm.LEFT;
			// The first offset is 1/16 toward the arm's own side (-1/16 for left, +1/16 for
			// right), followed by 0.125 and -0.625; flag also tells the item renderer that this is
			// the left hand.
			matrix.m_85837_((double) ((float) (flag ? -1 : 1) / 16.0F), 0.125D, -0.625D);
			Minecraft.m_91087_().m_91292_().m_109322_(monk, stack, transform, flag, matrix, bufferIn, packedLightIn);
			matrix.m_85849_();
		}
	}
}
