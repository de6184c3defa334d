/*
 * Supplies the dry zombie's eyes texture as a client-only EyesLayer. DryZombieRenderer adds it,
 * and the EyesLayer parent draws the model with the render type returned by m_5708_.
 */
package geni.witherutils.common.entity.dryzombie;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DryZombieEyesLayer<T extends LivingEntity> extends EyesLayer<DryZombie, DryZombieModel> {

  /**
   * Built once and shared by every DryZombie rendered with this layer.
   */
  private static final RenderType DRYZOMBIE_EYES = RenderType.m_110488_(new ResourceLocation("witherutils:textures/model/entity/dryzombie_eyes.png"));

  public DryZombieEyesLayer(RenderLayerParent<DryZombie, DryZombieModel> layer) {
    super(layer);
  }

  @Override
  public RenderType m_5708_() {
    return DRYZOMBIE_EYES;
  }

}
