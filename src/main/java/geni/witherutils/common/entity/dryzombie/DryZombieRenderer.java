/*
 * Renders DryZombie entities on the client. It builds a DryZombieModel from ModelLayers.DRYZOMBIE
 * with a 0.5 shadow radius and adds DryZombieEyesLayer. It uses one texture for every zombie. Its
 * m_7392_ and m_7860_ overrides pass straight to MobRenderer, so drawing and the position offset
 * behave as in the superclass.
 */
package geni.witherutils.common.entity.dryzombie;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.render.layer.ModelLayers;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DryZombieRenderer extends MobRenderer<DryZombie, DryZombieModel> {

  private static final ResourceLocation DRYZOMBIE_LOCATION = new ResourceLocation("witherutils:textures/model/entity/dryzombie.png");

  public DryZombieRenderer(EntityRendererProvider.Context context) {
    super(context, new DryZombieModel(context.m_174023_(ModelLayers.DRYZOMBIE)), 0.5f);

    // The eyes layer gets this renderer as its parent, so it draws over the same model built
    // above.
    this.m_115326_(new DryZombieEyesLayer<>(this));
  }

  @Override
  public void m_7392_(DryZombie entity, float yaw, float partial, PoseStack matrixStack, MultiBufferSource renderBuffer, int light) {
    super.m_7392_(entity, yaw, partial, matrixStack, renderBuffer, light);
  }

  @Override
  public Vec3 m_7860_(DryZombie entity, float partial) {
    return super.m_7860_(entity, partial);
  }

  @Override
  public ResourceLocation m_5478_(DryZombie entity) {
    return DRYZOMBIE_LOCATION;
  }

}
