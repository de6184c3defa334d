/*
 * Draws the drone on the client as the DRONEY item model, not as the entity model. The constructor
 * still builds a DroneyModel from ModelLayers.DRONEY for MobRenderer, but m_7392_ skips super and
 * renders the stored ItemStack with the FIXED transform. m_5478_ always returns the same texture
 * location.
 */
package geni.witherutils.common.entity.droney;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import geni.witherutils.client.render.layer.ModelLayers;
import geni.witherutils.registry.ItemRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DroneyRenderer extends MobRenderer<Droney, DroneyModel<Droney>> {

	/**
	 * Built once per renderer instance, so ItemRegistry.DRONEY must already be registered when the
	 * renderer is constructed.
	 */
	private ItemStack stack = new ItemStack((ItemLike) ItemRegistry.DRONEY.get());
	private static final ResourceLocation TEX_LOCATION = new ResourceLocation("witherutils:textures/model/entity/droney.png");

	public DroneyRenderer(EntityRendererProvider.Context context) {
		super(context, new DroneyModel<>(context.m_174023_(ModelLayers.DRONEY)), 1f);
	}

	@Override
	public void m_7392_(Droney entity, float entityYaw, float partialTicks, PoseStack matrix,
			MultiBufferSource buffer, int light) {
		// the drone is drawn as its item model, turned 90 degrees about X
		matrix.m_85836_();
		matrix.m_85845_(Vector3f.f_122223_.m_122240_(90.0F));
		// Uses the light value passed in and the default overlay, drawing into the caller's
		// buffer.
		Minecraft.m_91087_().m_91291_().m_174269_(stack, ItemTransforms.TransformType.FIXED, light, OverlayTexture.f_118083_, matrix, buffer, 0);
		// Popping pairs with the push above, so the rotation does not carry over to later renders.
		matrix.m_85849_();
	}

	@Override
	public ResourceLocation m_5478_(Droney entity) {
		return TEX_LOCATION;
	}
}
