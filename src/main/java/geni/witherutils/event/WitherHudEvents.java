/*
 * Draws client HUD overlays from three handlers on the post-overlay render event, each acting only
 * for the ALL element type. renderHud and onGameOverlay both read the current hit result and let
 * the targeted block (IHud, IHudDisplay) and held items (IHudItem, IHudDisplay) draw themselves.
 * onRenderGameOverlay draws one row per worn WitherSteelArmorItem, anchored at
 * HudHelper.getHudPos(): a texture strip filled by HudHelper.getEnergyBarScaled, a durability bar
 * from renderOverlay, the item icon and HudHelper.getFuelString. renderOverlay and fillRect build
 * solid quads straight into the Tesselator buffer and upload each one at once.
 */
package geni.witherutils.event;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import geni.witherutils.common.base.IHudDisplay;
import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.helper.HudHelper;
import geni.witherutils.common.item.withersteel.armor.WitherSteelArmorItem;
import geni.witherutils.common.item.wrench.IHud;
import geni.witherutils.common.item.wrench.IHudItem;
import geni.witherutils.common.util.UtilPlayer;
import geni.witherutils.common.util.UtilStack;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.registry.ItemRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Both annotations limit the class to the client side, so these handlers are registered only
 * there.
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(Dist.CLIENT)
public class WitherHudEvents {

    /**
     * Sampled as a 256x256 sheet: the frame is 156x28 at u 0, v 0, and the fill comes from the row
     * at v 28.
     */
    private static final ResourceLocation HUD_TEXTURE = new ResourceLocation("witherutils", "textures/gui/hud.png");
    public static final int DURA_BAR_RGB = 11626724;

    /**
     * The targeted block's IHud draws first. Hands are then tried in InteractionHand.values()
     * order, and a true from the first IHudItem's renderHud stops the second hand from being
     * asked.
     */
    @SubscribeEvent
    public static void renderHud(RenderGameOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL || mc.f_91065_ == null)
            return;
        Player player = mc.f_91074_;
        Level world = mc.f_91073_;
        if (world == null || player == null)
            return;
        HitResult mop = mc.f_91077_;
        if (!(mop instanceof BlockHitResult))
            return;
        BlockHitResult traceResult = (BlockHitResult) mop;
        BlockPos pos = traceResult.m_82425_();
        BlockState state = world.m_8055_(pos);
        // The block entity from m_7702_ can be null and is passed on as is.
        if (state.m_60734_() instanceof IHud)
            ((IHud) state.m_60734_()).renderHud(event.getMatrixStack(), state, world, pos, player, traceResult, world.m_7702_(pos));
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            if ((stack.m_41720_() instanceof IHudItem) && ((IHudItem) stack.m_41720_()).renderHud(world, pos, player, hand, traceResult.m_82434_(), traceResult.m_82450_()))
                break;
        }
    }

    /**
     * Each stack is compared with the four registry armor items, so each piece keeps a fixed
     * vertical slot whatever order invArmorStacks returns them in.
     */
    @SubscribeEvent
    public static void onRenderGameOverlay(RenderGameOverlayEvent.Post event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        // Each worn WitherSteelArmorItem piece draws its own row, at a fixed offset from the same
        // HudPos.
        if (mc.f_91074_ != null && isVisible(mc)) {
            for ( ItemStack armorstack : UtilPlayer.invArmorStacks(mc.f_91074_)) {
                if (armorstack.m_41720_() instanceof WitherSteelArmorItem) {
                    //Get the position of the info gui line
                    final HudHelper.HudPos pos = HudHelper.getHudPos();
                    if (pos != null) {
                        // Prepares RenderSystem with GameRenderer::m_172817_, an all-1.0 colour
                        // and HUD_TEXTURE at index 0 for the m_93133_ blits below.
                        RenderSystem.m_157427_(GameRenderer::m_172817_);
                        RenderSystem.m_157429_(1F, 1F, 1F, 1F);
                        RenderSystem.m_157456_(0, HUD_TEXTURE);

                        PoseStack matrix = event.getMatrixStack();
                        // This outer push is balanced by the pop after the four row checks; each
                        // row pushes and pops its own scaled layer inside it.
                        matrix.m_85836_();
                        // One minus the ratio of m_41773_ to m_41776_: 30 and 120 give 0.75. The
                        // division is done in float, so a zero divisor gives NaN or infinity
                        // instead of throwing.
                        float ratio = 1F - ((float) armorstack.m_41773_() / (float) armorstack.m_41776_());
                        int energyBar = HudHelper.getEnergyBarScaled(armorstack);
                        // The anchor is given in units of the 0.33 scale, so dividing by 0.33 maps
                        // it back to pos in screen pixels: pos.x 100 gives (int)303.03 = 303, then
                        // 303 - 18 + 40 = 325, drawn at about 107 pixels.
                        int xPosHead = ((int) (pos.x / 0.33)) - 18+40;
                        // The same applies to y: pos.y 200 gives 606 - 148 = 458, and the helmet
                        // row adds 25, so 483 units, about 159 pixels.
                        int yPosHead = ((int) (pos.y / 0.33)) - 78 - 70;
                            if(armorstack.m_41720_()==ItemRegistry.STEELARMOR_HELMET.get()) {
                                matrix.m_85836_();
                                matrix.m_85841_(0.33F, 0.33F, 1F);
                                // The frame is drawn first, then the fill. The fill is energyBar
                                // units wide, taken from the right end of the 156-wide strip (u =
                                // 156 - energyBar) and drawn 2 units in from the frame start.
                                Screen.m_93133_(matrix, xPosHead, yPosHead + 25, 0, 0, 156, 28, 256, 256);
                                Screen.m_93133_(matrix, xPosHead + 2, yPosHead + 25, 156-energyBar, 28, energyBar, 28, 256, 256);
                                matrix.m_85849_();
                                // This is drawn after the scaled layer is popped, so it uses plain
                                // pixels. The rows place the bar at pos.y -31, -18, -4 and +10,
                                // and the icon and text at -42, -28, -14 and 0.
                                renderOverlay(pos.x + 8, pos.y - 31, ratio, DURA_BAR_RGB);
                            // The icon sits at pos.x - 9 and the fuel text at pos.x + 12 on the
                            // same y.
                            mc.m_91291_().m_115123_(armorstack, pos.x - 9, pos.y - 42);
                            mc.f_91062_.m_92750_(matrix, HudHelper.getFuelString(armorstack), pos.x + 12, pos.y - 42, 0xA9960E);

                        }
                        // Chest row: same layout as the helmet, with a scaled y offset of 65.
                        if(armorstack.m_41720_()==ItemRegistry.STEELARMOR_CHEST.get()) {
                            matrix.m_85836_();
                            matrix.m_85841_(0.33F, 0.33F, 1F);
                            Screen.m_93133_(matrix, xPosHead, yPosHead + 65, 0, 0, 156, 28, 256, 256);
                            Screen.m_93133_(matrix, xPosHead + 2, yPosHead + 65, 156-energyBar, 28, energyBar, 28, 256, 256);
                            matrix.m_85849_();
                            renderOverlay(pos.x + 8, pos.y - 18, ratio, DURA_BAR_RGB);
                            mc.m_91291_().m_115123_(armorstack, pos.x - 9, pos.y - 28);
                            mc.f_91062_.m_92750_(matrix, HudHelper.getFuelString(armorstack), pos.x + 12, pos.y - 28, 0xA9960E);
                        }
                        // Leggings row, with a scaled y offset of 108.
                        if(armorstack.m_41720_()==ItemRegistry.STEELARMOR_LEGGINGS.get()) {
                            matrix.m_85836_();
                            matrix.m_85841_(0.33F, 0.33F, 1F);
                            Screen.m_93133_(matrix, xPosHead, yPosHead + 108, 0, 0, 156, 28, 256, 256);
                            Screen.m_93133_(matrix, xPosHead + 2, yPosHead + 108, 156-energyBar, 28, energyBar, 28, 256, 256);
                            matrix.m_85849_();
                            renderOverlay(pos.x + 8, pos.y - 4, ratio, DURA_BAR_RGB);
                            mc.m_91291_().m_115123_(armorstack, pos.x - 9, pos.y - 14);
                            mc.f_91062_.m_92750_(matrix, HudHelper.getFuelString(armorstack), pos.x + 12, pos.y - 14, 0xA9960E);
                        }
                        // Boots row, with a scaled y offset of 150.
                        if(armorstack.m_41720_()==ItemRegistry.STEELARMOR_BOOTS.get()) {
                            matrix.m_85836_();
                            matrix.m_85841_(0.33F, 0.33F, 1F);
                            Screen.m_93133_(matrix, xPosHead, yPosHead + 150, 0, 0, 156, 28, 256, 256);
                            Screen.m_93133_(matrix, xPosHead + 2, yPosHead + 150, 156-energyBar, 28, energyBar, 28, 256, 256);
                            matrix.m_85849_();
                            renderOverlay(pos.x + 8, pos.y + 10, ratio, DURA_BAR_RGB);
                            mc.m_91291_().m_115123_(armorstack, pos.x - 9, pos.y - 0);
                            mc.f_91062_.m_92750_(matrix, HudHelper.getFuelString(armorstack), pos.x + 12, pos.y - 0, 0xA9960E);
                        }
                        // Restores the pose stack to its depth before this piece, since each row's
                        // push is matched inside its own block.
                        matrix.m_85849_();
                    }
                }
            }
        }
    }

    /**
     * Draws a 50x2 black track, then a bar of Math.round(fillRatio * 50) pixels over it at the
     * same origin; the three RenderSystem calls before drawing are bracketed by three after it. A
     * fillRatio above 1 gives a bar longer than the track, and NaN rounds to 0, leaving only the
     * track.
     */
    public static void renderOverlay(int pXPosition, int pYPosition, double fillRatio, int pColor) {
        RenderSystem.m_69465_();
        RenderSystem.m_69472_();
        RenderSystem.m_69461_();
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tesselator.m_85915_();
        int barWidth = (int) Math.round(fillRatio * 50D);
        fillRect(bufferbuilder, pXPosition, pYPosition, 50, 2, 0, 0, 0);
        // The bar is green only above 5 pixels: 0.11 rounds 5.5 up to 6 and is green, while 0.10
        // gives 5 and is red.
        if (barWidth > 5) {
            fillRect(bufferbuilder, pXPosition, pYPosition, barWidth, 2, 0, 205, 0);
        } else {
            fillRect(bufferbuilder, pXPosition, pYPosition, barWidth, 2, 205, 0, 0);
        }
        RenderSystem.m_69478_();
        RenderSystem.m_69493_();
        RenderSystem.m_69482_();
    }


    /**
     * Sets GameRenderer::m_172811_ as the shader, writes one QUADS batch of four
     * position-and-colour vertices at full alpha, and closes and uploads it before returning. Each
     * rectangle therefore draws at once, and later calls paint over earlier ones.
     */
    private static void fillRect(BufferBuilder pRenderer, int pX, int pY, int pWidth, int pHeight, int pRed, int pGreen, int pBlue) {
        RenderSystem.m_157427_(GameRenderer::m_172811_);
        pRenderer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        pRenderer.m_5483_(pX, pY, 0).m_6122_(pRed, pGreen, pBlue, 255).m_5752_();
        pRenderer.m_5483_(pX, pY + pHeight, 0).m_6122_(pRed, pGreen, pBlue, 255).m_5752_();
        pRenderer.m_5483_(pX + pWidth, pY + pHeight, 0).m_6122_(pRed, pGreen, pBlue, 255).m_5752_();
        pRenderer.m_5483_(pX + pWidth, pY, 0).m_6122_(pRed, pGreen, pBlue, 255).m_5752_();
        pRenderer.m_85721_();
        BufferUploader.m_85761_(pRenderer);
    }

    /**
     * Visibility comes from the common config flag ENABLE_ARMOR_HUD, read on every call.
     */
    private static boolean isVisible(Minecraft mc) {
        return ConfigHandler.COMMON.ENABLE_ARMOR_HUD.get();
    }

    /**
     * The held item's IHudDisplay draws before the block's, and both get the main-hand stack and
     * the raw hit result. The item part runs even when nothing is targeted.
     */
    @SubscribeEvent
    public static void onGameOverlay(RenderGameOverlayEvent.Post event) {

        Minecraft minecraft = Minecraft.m_91087_();
        // Render hud elements only once, during the ALL overlay pass.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL || minecraft.m_91268_() == null)
            return;

        Player player = minecraft.f_91074_;
        if (player == null) {
            return;
        }

        HitResult posHit = minecraft.f_91077_;
        Font font = minecraft.f_91062_;
        // Display any hud element for the held item first, if there is one.
        ItemStack stack = player.m_21205_();
        if (UtilStack.isValid(stack) && stack.m_41720_() instanceof IHudDisplay) {
            ((IHudDisplay) stack.m_41720_()).displayHud(event.getMatrixStack(), minecraft, player, stack, posHit, event.getWindow());
        }

        // Display any hud for the block that he is looking at, if there is one.
        if (posHit == null || posHit.m_6662_() != HitResult.Type.BLOCK) {
            return;
        } else {
            BlockHitResult rayCast = (BlockHitResult) posHit;
            // Block and block entity are both read at the hit position; a null block entity fails
            // the instanceof test below.
            Block blockHit = minecraft.f_91073_.m_8055_(rayCast.m_82425_()).m_60734_();
            BlockEntity tileHit = minecraft.f_91073_.m_7702_(rayCast.m_82425_());
            // If there is a hud element available for the block, then display it.
            if (blockHit instanceof IHudDisplay) {
                ((IHudDisplay) blockHit).displayHud(event.getMatrixStack(), minecraft, player, stack, posHit, event.getWindow());
            }
            // Check if we have a witherbase tile entity.
            if (tileHit instanceof WitherBlockEntity) {
                WitherBlockEntity base = (WitherBlockEntity) tileHit;
                if (base.isPowered()) {
                }
            }
        }
    }
}
