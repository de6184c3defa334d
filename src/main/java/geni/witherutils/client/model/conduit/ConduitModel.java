/*
 * Draws a conduit connector model that has one plate-and-stub shape per block face and shows only
 * the face the caller picks. Six static ModelPartData entries define identical cube lists that
 * differ only in their pose, and createLayerDefinition registers them. The constructor looks each
 * one up in the baked layer and keeps it as a per-face list of parts. render first sets each
 * part's f_104207_ flag for the requested facing, then draws a main pass and a slightly enlarged
 * overlay pass. Those flags are shared mutable state on the ModelPart objects, so they must be set
 * before either pass runs.
 */
package geni.witherutils.client.model.conduit;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import geni.witherutils.client.model.base.ModelPartData;
import geni.witherutils.client.model.base.WUJavaModel;
import geni.witherutils.client.render.type.WURenderType;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

public class ConduitModel extends WUJavaModel {

    /**
     * The constructor passes this key to m_171103_ to get the baked root part, so the definition
     * from createLayerDefinition must be registered under this same key before any ConduitModel is
     * built.
     */
    public static final ModelLayerLocation CONDUIT_LAYER = new ModelLayerLocation(new ResourceLocation("witherutils", "conduit"), "main");
    private static final ResourceLocation CONDUIT_TEXTURE = new ResourceLocation("witherutils", "textures/block/conduit/conduit_connector.png");
    /**
     * Built once from the connector texture; render uses it only for the overlay pass.
     */
    private static final RenderType RENDER_TYPE_BASE = WURenderType.standard(CONDUIT_TEXTURE);

    /**
     * Every face entry uses this same three-step cube list with identical numbers. The faces
     * differ only in the last three PartPose values, which are 0, ±1.5708 (about π/2) or 3.1416
     * (about π). WEST has +1.5708 in the middle slot.
     */
    private static final ModelPartData WEST = new ModelPartData("west",
            CubeListBuilder.m_171558_()
                    .m_171514_(0, 0)
                    .m_171488_(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 0.0F, new CubeDeformation(0.0F))
                    .m_171514_(18, 9)
                    .m_171488_(-3.5F, -3.5F, -7.5F, 7.0F, 7.0F, 0.0F, new CubeDeformation(0.0F))
                    .m_171514_(5, 10)
                    .m_171488_(-1.25F, -1.25F, -7.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(0.0F, -8.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

    /**
     * Mirrors WEST, with -1.5708 in the middle slot.
     */
    private static final ModelPartData EAST = new ModelPartData("east",
            CubeListBuilder.m_171558_()
                    .m_171514_(0, 0)
                    .m_171488_(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 0.0F, new CubeDeformation(0.0F))
                    .m_171514_(18, 9)
                    .m_171488_(-3.5F, -3.5F, -7.5F, 7.0F, 7.0F, 0.0F, new CubeDeformation(0.0F))
                    .m_171514_(5, 10)
                    .m_171488_(-1.25F, -1.25F, -7.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(0.0F, -8.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

    /**
     * DOWN and UP both have 3.1416 in the last slot and differ only in the sign of the first slot:
     * -1.5708 here and +1.5708 in UP.
     */
    private static final ModelPartData DOWN = new ModelPartData("down",
            CubeListBuilder.m_171558_()
                    .m_171514_(0, 0)
                    .m_171488_(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 0.0F, new CubeDeformation(0.0F))
                    .m_171514_(18, 9)
                    .m_171488_(-3.5F, -3.5F, -7.5F, 7.0F, 7.0F, 0.0F, new CubeDeformation(0.0F))
                    .m_171514_(5, 10)
                    .m_171488_(-1.25F, -1.25F, -7.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(0.0F, -8.0F, 0.0F, -1.5708F, 0.0F, 3.1416F));

    /**
     * NORTH has 3.1416 only in the last slot, while SOUTH puts 3.1416 in the middle slot instead.
     */
    private static final ModelPartData NORTH = new ModelPartData("north",
            CubeListBuilder.m_171558_()
                    .m_171514_(0, 0)
                    .m_171488_(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 0.0F, new CubeDeformation(0.0F))
                    .m_171514_(18, 9)
                    .m_171488_(-3.5F, -3.5F, -7.5F, 7.0F, 7.0F, 0.0F, new CubeDeformation(0.0F))
                    .m_171514_(5, 10)
                    .m_171488_(-1.25F, -1.25F, -7.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(0.0F, -8.0F, 0.0F, 0.0F, 0.0F, 3.1416F));

    private static final ModelPartData UP = new ModelPartData("up",
            CubeListBuilder.m_171558_()
                    .m_171514_(0, 0)
                    .m_171488_(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 0.0F, new CubeDeformation(0.0F))
                    .m_171514_(18, 9)
                    .m_171488_(-3.5F, -3.5F, -7.5F, 7.0F, 7.0F, 0.0F, new CubeDeformation(0.0F))
                    .m_171514_(5, 10)
                    .m_171488_(-1.25F, -1.25F, -7.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(0.0F, -8.0F, 0.0F, 1.5708F, 0.0F, 3.1416F));

    private static final ModelPartData SOUTH = new ModelPartData("south",
            CubeListBuilder.m_171558_()
                    .m_171514_(0, 0)
                    .m_171488_(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 0.0F, new CubeDeformation(0.0F))
                    .m_171514_(18, 9)
                    .m_171488_(-3.5F, -3.5F, -7.5F, 7.0F, 7.0F, 0.0F, new CubeDeformation(0.0F))
                    .m_171514_(5, 10)
                    .m_171488_(-1.25F, -1.25F, -7.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(0.0F, -8.0F, 0.0F, 0.0F, 3.1416F, 0.0F));

    /**
     * All six face entries must be passed here, because the constructor looks up each one by its
     * entry through getRenderableParts.
     */
    public static LayerDefinition createLayerDefinition() {
        return createLayerDefinition(32, 16, NORTH, SOUTH, EAST, WEST, DOWN, UP);
    }

    /**
     * Used for the main pass in render. It is distinct from RENDER_TYPE_BASE, which is built from
     * the same texture.
     */
    private final net.minecraft.client.renderer.RenderType RENDER_TYPE = super.m_103119_(CONDUIT_TEXTURE);
    /**
     * These lists are filled once in the constructor and never reassigned. Only the f_104207_
     * flags on their parts change between calls.
     */
    private final List<ModelPart> north;
    private final List<ModelPart> south;
    private final List<ModelPart> east;
    private final List<ModelPart> west;
    private final List<ModelPart> down;
    private final List<ModelPart> up;

    public ConduitModel(EntityModelSet model) {
        super(RenderType::m_110473_);

        // The root is fetched once, and each of the six lists below is taken from it.
        ModelPart part = model.m_171103_(CONDUIT_LAYER);

        this.north = getRenderableParts(part, NORTH);
        this.south = getRenderableParts(part, SOUTH);
        this.east = getRenderableParts(part, EAST);
        this.west = getRenderableParts(part, WEST);
        this.up = getRenderableParts(part, UP);
        this.down = getRenderableParts(part, DOWN);
    }

    public void render(@Nonnull PoseStack matrix, @Nonnull MultiBufferSource renderer, int light, int overlayLight,
                       boolean renderMain, boolean hasEffect, Direction facing) {
        // This must come first, because both passes below read the flags it sets. Without it, the
        // draw would show whatever facing the previous call left behind.
        setPartVisibility(facing);
        // The main pass uses the caller's light value and passes 1.0 for all four colour
        // components.
        m_7695_(matrix, getVertexConsumer(renderer, RENDER_TYPE, hasEffect), light, overlayLight, 1.0F, 1.0F, 1.0F, 1.0F);
        // The overlay pass uses the fixed light value 0xF000F0 instead of the caller's light.
        renderOverlay(matrix, getVertexConsumer(renderer, RENDER_TYPE_BASE, hasEffect), 0xF000F0, overlayLight, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void m_7695_(@Nonnull PoseStack poseStack, @Nonnull VertexConsumer vertexConsumer, int light, int overlayLight,
                        float red, float green, float blue, float alpha) {
        // Each of the six lists is drawn in the same fixed order with the given colour. Any
        // filtering by part flags is left to renderPartsToBuffer.
        renderPartsToBuffer(this.north, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
        renderPartsToBuffer(this.south, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
        renderPartsToBuffer(this.east, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
        renderPartsToBuffer(this.west, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
        renderPartsToBuffer(this.up, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
        renderPartsToBuffer(this.down, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
    }

    public void renderOverlay(@Nonnull PoseStack poseStack, @Nonnull VertexConsumer vertexConsumer, int light, int overlayLight,
                              float red, float green, float blue, float alpha) {
        // The pose is pushed here and popped at the end, so the scale and translation below affect
        // only this overlay and not the caller's later drawing.
        poseStack.m_85836_();
        // Scales the geometry about the current origin by 0.1% on x and z and by 0.5% on y. It is
        // then moved down by 0.0061 on y.
        poseStack.m_85841_(1.001F, 1.005F, 1.001F);
        poseStack.m_85837_(0.0000, -0.0061, 0.0000);

        // A list is drawn only if at least one of its parts has f_104207_ set, and the whole list
        // is drawn once for each such part. After setPartVisibility, only the facing's list can
        // meet this test.
        for (ModelPart part : north) if (part.f_104207_) renderPartsToBuffer(this.north, poseStack, vertexConsumer, light, overlayLight, 1.0F, 1.0F, 1.0F, 1.0F);
        for (ModelPart part : south) if (part.f_104207_) renderPartsToBuffer(this.south, poseStack, vertexConsumer, light, overlayLight, 1.0F, 1.0F, 1.0F, 1.0F);
        for (ModelPart part : east) if (part.f_104207_) renderPartsToBuffer(this.east, poseStack, vertexConsumer, light, overlayLight, 1.0F, 1.0F, 1.0F, 1.0F);
        for (ModelPart part : west) if (part.f_104207_) renderPartsToBuffer(this.west, poseStack, vertexConsumer, light, overlayLight, 1.0F, 1.0F, 1.0F, 1.0F);
        for (ModelPart part : up) if (part.f_104207_) renderPartsToBuffer(this.up, poseStack, vertexConsumer, light, overlayLight, 1.0F, 1.0F, 1.0F, 1.0F);
        for (ModelPart part : down) if (part.f_104207_) renderPartsToBuffer(this.down, poseStack, vertexConsumer, light, overlayLight, 1.0F, 1.0F, 1.0F, 1.0F);

        // This pop must match the push above so that the pose stack depth is unchanged on return.
        poseStack.m_85849_();
    }

    /**
     * Writes the same value to the flag of every part in all six lists and changes nothing else.
     */
    public void setAllVisible(boolean visible) {
        for (ModelPart part : north) part.f_104207_ = visible;
        for (ModelPart part : south) part.f_104207_ = visible;
        for (ModelPart part : east) part.f_104207_ = visible;
        for (ModelPart part : west) part.f_104207_ = visible;
        for (ModelPart part : up) part.f_104207_ = visible;
        for (ModelPart part : down) part.f_104207_ = visible;
    }

    private void setPartVisibility(Direction facing) {
        // Clearing every flag first ensures that the previous call's facing does not stay shown
        // alongside the new one.
        setAllVisible(false);

        // Switching on a null facing throws NullPointerException, and by that point every flag has
        // already been cleared.
        switch (facing) {
            case NORTH:
                for (ModelPart part : north) part.f_104207_ = true;
                break;
            case SOUTH:
                for (ModelPart part : south) part.f_104207_ = true;
                break;
            case EAST:
                for (ModelPart part : east) part.f_104207_ = true;
                break;
            case WEST:
                for (ModelPart part : west) part.f_104207_ = true;
                break;
            case UP:
                for (ModelPart part : up) part.f_104207_ = true;
                break;
            case DOWN:
                for (ModelPart part : down) part.f_104207_ = true;
                break;
            default:
                break;
        }
    }
}
