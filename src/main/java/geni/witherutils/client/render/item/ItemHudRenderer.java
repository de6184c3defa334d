/*
 * Prepares render state for an armor overlay on the HUD. It first checks that there is a player
 * and a HUD position, then loops over that player's armor stacks and sets the same RenderSystem
 * state on each pass.
 */
package geni.witherutils.client.render.item;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.common.helper.HudHelper;
import geni.witherutils.common.util.UtilPlayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHudRenderer {

    /**
     * Texture in the witherutils namespace; it is given to RenderSystem.m_157456_ at index 0 once
     * per armor stack.
     */
    private static final ResourceLocation HUD_TEXTURE = new ResourceLocation("witherutils", "textures/gui/hud.png");

    public static void renderHudArmorOverlay(ItemStack stack, int xPosition, int yPosition) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        // With no player there is no armor to walk, so the method returns before any render state
        // is touched.
        if (player == null) {
            return;
        }
        HudHelper.HudPos pos = HudHelper.getHudPos();
        // A null position from HudHelper also stops the method before the loop.
        if (pos == null) {
            return;
        }

        PoseStack pose = new PoseStack();

        for (ItemStack armorstack : UtilPlayer.invArmorStacks(player)) {
            RenderSystem.m_157427_(GameRenderer::m_172817_);
            RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);
            RenderSystem.m_157456_(0, HUD_TEXTURE);
        }
    }

}
