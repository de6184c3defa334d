/*
 * Adapts the game's block-entity render callback into a fuller `render` method for subclasses. The
 * final callback fetches the client game instance and its local player. When a player exists, it
 * forwards every argument plus the game instance, the player's level and the player itself. When
 * there is no local player, nothing is drawn.
 */
package geni.witherutils.common.block.conduit;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class AbstractTileRenderer<T extends BlockEntity> implements BlockEntityRenderer<T>{

	public AbstractTileRenderer(BlockEntityRendererProvider.Context context) {}

	@Override    
    public final void m_6922_(T te, float pt, PoseStack matrix, MultiBufferSource rtb, int light, int ov) {
        Minecraft mc = Minecraft.m_91087_();
        AbstractClientPlayer player = mc.f_91074_;
        // Subclasses receive a non-null player, because the call is skipped entirely without one.
        if (player != null) {
            render(te, pt, matrix, rtb, mc, player.f_19853_, player, light, ov);
        }
    }
    
    public abstract void render(T te, float pt, PoseStack matrix, MultiBufferSource rtb, Minecraft mc, Level world, AbstractClientPlayer player, int light, int ov);
    
}
