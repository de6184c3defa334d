/*
 * Places the digger from a held stack and previews that placement in the world. The placement
 * override refuses unless the stack holds nine or the player passes m_7500_, a column of positions
 * around and above the target all pass m_76336_, and no living entity is there; on success it
 * removes eight more beyond the superclass's one. On the client, renderOv repeats these tests for
 * the looked-at block to choose GREEN or RED. It then draws a scaled ghost of the held item, four
 * labels and a footprint quad textured with OV_TEXTURE.
 */
package geni.witherutils.common.block.digger;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelLastEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribing on the client is what delivers RenderLevelLastEvent to the static renderOv;
 * placement itself runs through the ordinary item override.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class DiggerBlockItem extends BlockItem {

    public DiggerBlockItem(Block block, Item.Properties properties) {
        super(block, properties.m_41487_(64));

    }

    /**
     * Checks run in a fixed order, and each refusal returns FAIL before anything is placed or
     * removed: the m_7059_ test, a present player, the stack size, the block range, then entities.
     */
    @Override
    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_()) {
            return InteractionResult.FAIL;
        } else {
            Player player = context.m_43723_();
            // Contexts with no player are always refused, since both the count rule and the later
            // removal depend on the player.
            if (player == null) return InteractionResult.FAIL;
            ItemStack stack = context.m_43722_();
            // Players for whom m_7500_ holds skip the count rule. Example: a stack of 5 with
            // m_7500_ false fails here, and the message reads Found only 5 DiggerBlock in
            // Inventory! 9 needed! with the argument 4 (9 - 5) in yellow.
            if (stack.m_41613_() < 9 && !player.m_7500_()) {
                player.m_5661_(new TranslatableComponent("Found only " + stack.m_41613_() + " DiggerBlock in Inventory! 9 needed!", ChatFormatting.YELLOW + "" + (9 - stack.m_41613_()) + ChatFormatting.RED).m_130940_(ChatFormatting.RED), true);
                return InteractionResult.FAIL;
            }
            BlockPos pos = context.m_8083_();
            // Positions span -1 to +1 on x and z and 0 to +3 on y relative to the clicked
            // position, the same shape that renderOv tests and colours.
            List<BlockPos> list = BlockPos.m_121990_(pos.m_142082_(-1, 0, -1), pos.m_142082_(1, 3, 1)).map(BlockPos::m_7949_).collect(Collectors.toList());
            for (BlockPos blockPos : list) {
                // One position failing m_76336_ on its m_60767_ refuses the whole placement;
                // nothing is placed partially.
                if (!context.m_43725_().m_8055_(blockPos).m_60767_().m_76336_()) {
                    return InteractionResult.FAIL;
                }
            }
            // The box starts at pos and is widened by the same offsets as the block range; any
            // living entity inside, including the placing player, refuses placement.
            List<LivingEntity> entities = context.m_43725_().m_45976_(LivingEntity.class, new AABB(pos).m_82363_(1D, 3D, 1D).m_82363_(-1D, 0D, -1D));
            if (!entities.isEmpty()) {
                return InteractionResult.FAIL;
            }
            // The nine are removed only after every check has passed, so a refused attempt costs
            // nothing. The superclass placement takes one, and the other eight follow on success.
            InteractionResult result = super.m_40576_(context);
            // Worked count: with exactly 9 the superclass leaves 8, and removing 8 here empties
            // the stack; a failed superclass result or m_7500_ true leaves the remainder
            // untouched.
            if (result.m_19077_() && !player.m_7500_()) {
                stack.m_41774_(8);
            }
            return result;
        }
    }

    /**
     * The same RenderType built from this texture is both requested and flushed, so the footprint
     * quad is drawn as its own batch.
     */
    final static ResourceLocation OV_TEXTURE = new ResourceLocation("witherutils", "textures/gui/placing_overlay.png");

    /**
     * Returns early when there is no player or world, no held stack is a DiggerBlockItem, or the
     * crosshair target is not a block hit. Otherwise it draws three layers in sequence, each
     * inside its own push/pop pair: a ghost of the held item, four labels, then the coloured
     * footprint.
     */
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void renderOv(RenderLevelLastEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        PoseStack matrix;
        if (player == null || mc.f_91073_ == null) {
            return;
        }
        matrix = event.getPoseStack();
        {
            boolean foundDigger = false;
            boolean hasEnough = false;
            // The loop ends at the first DiggerBlockItem found; hasEnough is set only when that
            // stack holds 9 or more, so it stays false when none is found.
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack stack = player.m_21205_();
                if (!(stack.m_41720_() instanceof DiggerBlockItem)) {
                    continue;
                }
                foundDigger = true;
                if (stack.m_41613_() >= 9) {
                    hasEnough = true;
                }
                break;
            }

            if (!foundDigger) {
                return;
            } else {
                HitResult result = mc.f_91077_;
                if (result instanceof BlockHitResult br) {
                    // Replaceable here means the block passes m_76336_ but is not m_60795_. An
                    // m_60795_ target, or a non-replaceable block hit on any face but UP, shows no
                    // preview.
                    boolean isReplaceable = mc.f_91073_.m_8055_(br.m_82425_()).m_60767_().m_76336_() && !mc.f_91073_.m_8055_(br.m_82425_()).m_60795_();
                    if (mc.f_91073_.m_8055_(br.m_82425_()).m_60795_() || (!isReplaceable && !br.m_82434_().equals(Direction.UP))) {
                        return;
                    }
                    // A replaceable block is itself the base; otherwise the hit face must be UP,
                    // so the base is the block above the one hit.
                    final BlockPos pos = isReplaceable ? br.m_82425_() : br.m_82425_().m_142300_(br.m_82434_());
                    List<BlockPos> list = BlockPos.m_121990_(pos.m_142082_(-1, 0, -1), pos.m_142082_(1, 3, 1)).map(BlockPos::m_7949_).collect(Collectors.toList());
                    // A short stack turns the colour red at once unless m_7500_ holds; only while
                    // it is still green are the block range and entity tests of the placement
                    // method repeated at the preview position.
                    int color = GREEN;
                    if (!hasEnough && !player.m_7500_()) {
                        color = RED;
                    }
                    if (color != RED) {
                        for (BlockPos blockPos : list) {
                            if (!mc.f_91073_.m_8055_(blockPos).m_60767_().m_76336_()) {
                                color = RED;
                                break;
                            }
                        }
                        List<LivingEntity> entities = mc.f_91073_.m_45976_(LivingEntity.class, new AABB(pos).m_82363_(1D, 3D, 1D).m_82363_(-1D, 0D, -1D));
                        if (!entities.isEmpty()) {
                            color = RED;
                        }
                    }

                    //end checks
                    {
                        matrix.m_85836_();
                        {
                            MultiBufferSource.BufferSource multibuffer = mc.m_91269_().m_110104_();
                            // Additive blending (SRC_ALPHA, ONE) and the 1, 0, 0, 0.1 setting must
                            // still be active when m_109911_ flushes the batch, which is why the
                            // flush comes before both are reset to 1, 1, 1, 1 and SRC_ALPHA,
                            // ONE_MINUS_SRC_ALPHA.
                            RenderSystem.m_69408_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
                            {
                                Vec3 projectedBlock = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
                                matrix.m_85837_(-projectedBlock.f_82479_, -projectedBlock.f_82480_, -projectedBlock.f_82481_);
                                // Once the m_90583_ position is removed, the model is centred on
                                // the base block in x and z, lowered by 0.25 and scaled 4 times.
                                matrix.m_85837_(pos.m_123341_() + 0.5, pos.m_123342_() - 0.25, pos.m_123343_() + 0.5);
                                matrix.m_85841_(4f, 4f, 4f);
                            }
                            RenderSystem.m_157429_(1, 0, 0, 0.1f);
                            Minecraft.m_91087_().m_91291_().m_174269_(player.m_21205_(), ItemTransforms.TransformType.GROUND, 0xF000F0, OverlayTexture.f_118083_, matrix, multibuffer, 1);
                            multibuffer.m_109911_();
                            RenderSystem.m_157429_(1, 1, 1, 1);
                            RenderSystem.m_69408_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                        }
                        matrix.m_85849_();

                        // This push repeats the ghost's placement and scale and stays open around
                        // all four labels; the labels are offset inside that scaled space.
                        matrix.m_85836_();
                        {
                            Vec3 projectedBakedBlock = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
                            matrix.m_85837_(-projectedBakedBlock.f_82479_, -projectedBakedBlock.f_82480_, -projectedBakedBlock.f_82481_);
                            matrix.m_85837_(pos.m_123341_() + 0.5, pos.m_123342_() - 0.25, pos.m_123343_() + 0.5);
                            matrix.m_85841_(4f, 4f, 4f);
                        }

                        final TextComponent levelsString;
                        {
                            // The text depends only on whether the main stack holds 9 or more;
                            // neither m_7500_ nor the red tests change it.
                            levelsString = new TextComponent((player.m_21205_().m_41613_() >= 9) ? "READY TO PLACE" : "BLOCKS NEEDED");

                            final float opacity = Minecraft.m_91087_().f_91066_.m_92141_(0.25F);
                            // The opacity becomes the top byte of an ARGB background; for example,
                            // an opacity of 0.25 gives (int) 63.75 = 63, so 0x3F000000.
                            final int shadowColor = (int) (opacity * 255F) << 24;
                            // Negative half the measured width puts the centre of the text on the
                            // anchor point.
                            final float halfWidth = -mc.f_91062_.m_92852_(levelsString) / 2;

                            matrix.m_85836_();
                            // Each label sits 0.1 up and 0.4 out from the centre on one side,
                            // which is 1.6 blocks under the outer scale of 4. The 0.005 scale
                            // shrinks font units, and the negated y flips the font's downward y
                            // axis.
                            matrix.m_85837_(0, .1, -.4);
                            matrix.m_85841_(.005f, -.005f, .005f);
                            Matrix4f positionMatrix = matrix.m_85850_().m_85861_();
                            // Each label is drawn twice: first at colour 0x20FFFFFF with the
                            // shadowColor background, then at 0xFFFFFFFF with a background of 0.
                            mc.f_91062_.m_92841_(levelsString.m_130940_(ChatFormatting.GOLD), halfWidth, 0f, 0x20FFFFFF, false, positionMatrix, mc.m_91269_().m_110104_(), true, shadowColor, OverlayTexture.f_118083_);
                            mc.f_91062_.m_92841_(levelsString.m_130940_(ChatFormatting.GOLD), halfWidth, 0f, 0xFFFFFFFF, false, positionMatrix, mc.m_91269_().m_110104_(), true, 0, OverlayTexture.f_118083_);
                            matrix.m_85849_();

                            matrix.m_85836_();
                            matrix.m_85837_(-.4, .1, 0);
                            matrix.m_85841_(.005f, -.005f, .005f);
                            // The remaining labels differ from the first only in their offset and
                            // a turn of 90, -90 or 180 degrees about f_122225_.
                            matrix.m_85845_(Vector3f.f_122225_.m_122240_(90));
                            positionMatrix = matrix.m_85850_().m_85861_();
                            mc.f_91062_.m_92841_(levelsString, halfWidth, 0f, 0x20FFFFFF, false, positionMatrix, mc.m_91269_().m_110104_(), true, shadowColor, OverlayTexture.f_118083_);
                            mc.f_91062_.m_92841_(levelsString, halfWidth, 0f, 0xFFFFFFFF, false, positionMatrix, mc.m_91269_().m_110104_(), true, 0, OverlayTexture.f_118083_);
                            matrix.m_85849_();

                            matrix.m_85836_();
                            matrix.m_85837_(.4, .1, 0);
                            matrix.m_85841_(.005f, -.005f, .005f);
                            matrix.m_85845_(Vector3f.f_122225_.m_122240_(-90));
                            positionMatrix = matrix.m_85850_().m_85861_();
                            mc.f_91062_.m_92841_(levelsString, halfWidth, 0f, 0x20FFFFFF, false, positionMatrix, mc.m_91269_().m_110104_(), true, shadowColor, OverlayTexture.f_118083_);
                            mc.f_91062_.m_92841_(levelsString, halfWidth, 0f, 0xFFFFFFFF, false, positionMatrix, mc.m_91269_().m_110104_(), true, 0, OverlayTexture.f_118083_);
                            matrix.m_85849_();

                            matrix.m_85836_();
                            matrix.m_85837_(0, .1, .4);
                            matrix.m_85841_(.005f, -.005f, .005f);
                            matrix.m_85845_(Vector3f.f_122225_.m_122240_(180));
                            positionMatrix = matrix.m_85850_().m_85861_();
                            mc.f_91062_.m_92841_(levelsString, halfWidth, 0f, 0x20FFFFFF, false, positionMatrix, mc.m_91269_().m_110104_(), true, shadowColor, OverlayTexture.f_118083_);
                            mc.f_91062_.m_92841_(levelsString, halfWidth, 0f, 0xFFFFFFFF, false, positionMatrix, mc.m_91269_().m_110104_(), true, 0, OverlayTexture.f_118083_);
                            matrix.m_85849_();
                        }

                        matrix.m_85849_();

                        matrix.m_85836_();
                        {
                            MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();
                            VertexConsumer buffer = bufferSource.m_6299_(RenderType.m_110500_(OV_TEXTURE));
                            RenderSystem.m_69408_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
                            {
                                Vec3 projected = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
                                matrix.m_85837_(-projected.f_82479_, -projected.f_82480_, -projected.f_82481_);
                                // The -2 shift and the +0.9 added in addVertexWithUV combine to
                                // -1.1. Example: with pos x = 10 the quad runs from 8.9 to 12.1,
                                // which is 3.2 wide and centred on 10.5, the middle of the base
                                // block; z works the same way. The 0.001 lift keeps the quad just
                                // above the base block's bottom face.
                                matrix.m_85837_(-2D, 0.001D, -2D);
                                // Unpacks 0xRRGGBB into floats from 0 to 1: GREEN 0x75E096 gives
                                // 117/255, 224/255 and 150/255, about 0.46, 0.88 and 0.59; RED
                                // 0xCF040E gives about 0.81, 0.02 and 0.05.
                                float r = (color >> 16 & 255) / 255.0F;
                                float g = (color >> 8 & 255) / 255.0F;
                                float b = (color & 255) / 255.0F;
                                // The corners go around the square (x, z+3.2), (x+3.2, z+3.2),
                                // (x+3.2, z), (x, z), with texture coordinates matching each
                                // corner and full alpha.
                                addVertexWithUV(buffer, matrix, pos.m_123341_(), pos.m_123342_(), pos.m_123343_() + 3.2f, 0, 1, r, g, b, 1, 0xF000F0);
                                addVertexWithUV(buffer, matrix, pos.m_123341_() + 3.2F, pos.m_123342_(), pos.m_123343_() + 3.2f, 1, 1, r, g, b, 1, 0xF000F0);
                                addVertexWithUV(buffer, matrix, pos.m_123341_() + 3.2f, pos.m_123342_(), pos.m_123343_(), 1, 0, r, g, b, 1, 0xF000F0);
                                addVertexWithUV(buffer, matrix, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 0, 0, r, g, b, 1, 0xF000F0);
                            }
                            // Flushing this RenderType before the blend is reset draws the quad
                            // with additive blending.
                            bufferSource.m_109912_(RenderType.m_110500_(OV_TEXTURE));
                            RenderSystem.m_69408_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                        }
                        matrix.m_85849_();
                    }
                }
            }
        }
    }

    // overlay tint when placement is possible / not possible
    final static int GREEN = 0x75E096;
    final static int RED = 0xCF040E;

    /**
     * Every vertex is offset +0.9 on x and z. Alpha comes from the caller, the normal is fixed
     * along +X, and the light is split into its block and sky parts.
     */
    private static void addVertexWithUV(VertexConsumer buffer, PoseStack matrixStack, float x, float y, float z, float u, float v, float red, float green, float blue, float alpha, int light) {
        // With the 0xF000F0 light the caller passes, the two parts are 0xF0 and 0xF0, that is 240
        // each.
        buffer.m_85982_(matrixStack.m_85850_().m_85861_(), x + 0.9F, y, z + 0.9F).m_85950_(red, green, blue, alpha).m_7421_(u, v).m_7120_(light & 0xFFFF, light >> 16 & 0xFFFF).m_5601_(1.0F, 0.0F, 0F).m_5752_();
    }
}
