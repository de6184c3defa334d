/*
 * Draws the generator's blade model and spins it by the block entity's interpolated animation
 * counter, scaled by the current water power. Each frame it checks that the block at the entity's
 * position is still the water generator. It then positions and scales the pose, draws the blade
 * inside a push/pop pair and switches the on and off marker parts to match whether power is above
 * zero.
 */
package geni.witherutils.common.block.generator.water;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import geni.witherutils.client.model.tile.GenBladeModel;
import geni.witherutils.client.render.layer.ModelLayers;
import geni.witherutils.common.util.UtilRenderItem;
import geni.witherutils.registry.BlockRegistry;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class WaterGeneratorRenderer implements BlockEntityRenderer<WaterGeneratorBlockEntity>{

    private static final ResourceLocation BASE_TEXTURE = new ResourceLocation("witherutils:textures/model/tile/genblade.png");
    private final GenBladeModel genblade;

    public WaterGeneratorRenderer(BlockEntityRendererProvider.Context context) {
        genblade = new GenBladeModel(context.m_173582_(ModelLayers.GENBLADE));
    }

    @Override
    public void m_6922_(WaterGeneratorBlockEntity tile, float pticks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        // Nothing is drawn for an entity with no level, or whose block has been replaced, so a
        // state that is not a generator is never read for drawing.
        if (tile == null || tile.m_58904_() == null) {
            return;
        }

        BlockState state = tile.m_58904_().m_8055_(tile.m_58899_());
        if (state == null || state.m_60734_() != BlockRegistry.WATERGENERATOR.get()) {
            return;
        }

        VertexConsumer ivertexbuilder = bufferIn.m_6299_(RenderType.m_110446_(BASE_TEXTURE));

        // Rotation speed depends on genrator energy level generating power
        float ticks = tile.animationTicks + (tile.animationTicks - tile.prevAnimationTicks) * pticks;

        Vector3f v = UtilRenderItem.getCenterScaled();
        matrixStackIn.m_85837_(v.m_122239_() + 0.5f, v.m_122260_() - 0.75f, v.m_122269_() + 0.5f);
        float s = UtilRenderItem.getSizeScaled();
        matrixStackIn.m_85841_(s + 1.0f, s + 1.0f, s + 1.0f);

        // The translate and scale above sit outside this push, while the pop at the end undoes the
        // blade's lift and rotation.
        matrixStackIn.m_85836_();
        matrixStackIn.m_85837_(0, 0.25, 0);
        // The angle is the interpolated counter multiplied by the power, so zero power leaves the
        // blade still and more water spins it faster.
        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(ticks * tile.getPowerLevel(tile, tile.m_58904_())));
        genblade.m_7695_(matrixStackIn, ivertexbuilder, combinedLightIn, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        
        // The marker visibility is set after the blade is drawn, so it takes effect on the next
        // draw of this model.
        if (tile.getPowerLevel(tile, tile.m_58904_()) > 0) {
            genblade.markeron.f_104207_ = true;
            genblade.markeroff.f_104207_ = false;
        }
        else {
            genblade.markeron.f_104207_ = false;
            genblade.markeroff.f_104207_ = true;
        }
        matrixStackIn.m_85849_();
    }
}
