/*
 * Draws a conduit model built from six copies of one part geometry, one per side, each with its
 * own rotation. createLayerDefinition hands all six part definitions to the inherited helper, and
 * the constructor pulls each side's parts back out of the root stored under CONDUIT_LAYER. At
 * render time setPartVisibility clears the f_104207_ flag on every part and sets it only on the
 * list for the given facing. m_7695_ then passes every list to renderPartsToBuffer, and
 * renderOverlay draws again, slightly scaled, reading those same flags. The flags live on this
 * instance's ModelPart objects, so they must be set right before each draw.
 */
package geni.witherutils.client.model.tile;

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
     * The constructor looks up its root model under this key.
     */
    public static final ModelLayerLocation CONDUIT_LAYER = new ModelLayerLocation(new ResourceLocation("witherutils", "conduit"), "main");
    private static final ResourceLocation CONDUIT_TEXTURE = new ResourceLocation("witherutils", "textures/model/tile/conduit_connector.png");
    /**
     * RENDER_TYPE_BASE is built once from WURenderType and is used only by the overlay pass in
     * render. The per-instance RENDER_TYPE below comes from the inherited m_103119_ with the same
     * texture and drives the main pass.
     */
    private static final RenderType RENDER_TYPE_BASE = WURenderType.standard(CONDUIT_TEXTURE);

    /**
     * All six ModelPartData constants share an identical CubeListBuilder chain and the same first
     * three pose values (0, -8, 0). They differ only in their name and their last three pose
     * values, e.g. WEST passes (0, 1.5708, 0) and EAST passes (0, -1.5708, 0).
     */
    private static final ModelPartData WEST = new ModelPartData("west", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(18, 9).m_171488_(-3.5F, -3.5F, -7.5F, 7.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(5, 10).m_171488_(-1.25F, -1.25F, -7.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -8.0F, 0.0F, 0.0F, 1.5708F, 0.0F));
    private static final ModelPartData EAST = new ModelPartData("east", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(18, 9).m_171488_(-3.5F, -3.5F, -7.5F, 7.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(5, 10).m_171488_(-1.25F, -1.25F, -7.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -8.0F, 0.0F, 0.0F, -1.5708F, 0.0F));
    private static final ModelPartData DOWN = new ModelPartData("down", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(18, 9).m_171488_(-3.5F, -3.5F, -7.5F, 7.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(5, 10).m_171488_(-1.25F, -1.25F, -7.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -8.0F, 0.0F, -1.5708F, 0.0F, 3.1416F));
    private static final ModelPartData NORTH = new ModelPartData("north", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(18, 9).m_171488_(-3.5F, -3.5F, -7.5F, 7.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(5, 10).m_171488_(-1.25F, -1.25F, -7.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -8.0F, 0.0F, 0.0F, 0.0F, 3.1416F));
    private static final ModelPartData UP = new ModelPartData("up", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(18, 9).m_171488_(-3.5F, -3.5F, -7.5F, 7.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(5, 10).m_171488_(-1.25F, -1.25F, -7.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -8.0F, 0.0F, 1.5708F, 0.0F, 3.1416F));
    private static final ModelPartData SOUTH = new ModelPartData("south", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(18, 9).m_171488_(-3.5F, -3.5F, -7.5F, 7.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(5, 10).m_171488_(-1.25F, -1.25F, -7.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -8.0F, 0.0F, 0.0F, 3.1416F, 0.0F));
    private final RenderType RENDER_TYPE = m_103119_(CONDUIT_TEXTURE);

    /**
     * One list per side, filled once in the constructor and never replaced; visibility changes act
     * on the ModelPart objects inside the lists.
     */
    private final List<ModelPart> north;
    private final List<ModelPart> south;
    private final List<ModelPart> east;
    private final List<ModelPart> west;
    private final List<ModelPart> down;
    private final List<ModelPart> up;

    /**
     * Passes 32 and 16 together with all six part definitions to the inherited helper.
     */
    public static LayerDefinition createLayerDefinition() {
        return createLayerDefinition(32, 16, NORTH, SOUTH, EAST, WEST, DOWN, UP);
    }

    public ConduitModel(EntityModelSet entityModelSet) {
        super(RenderType::m_110473_);
        // The root is read from the entity model set under CONDUIT_LAYER and then split into six
        // lists, one per ModelPartData constant.
        ModelPart root = entityModelSet.m_171103_(CONDUIT_LAYER);
        this.north = getRenderableParts(root, NORTH);
        this.south = getRenderableParts(root, SOUTH);
        this.east = getRenderableParts(root, EAST);
        this.west = getRenderableParts(root, WEST);
        this.up = getRenderableParts(root, UP);
        this.down = getRenderableParts(root, DOWN);
    }

    /**
     * Draws two passes over the same parts: first with RENDER_TYPE and the caller's light, then
     * through renderOverlay with RENDER_TYPE_BASE and the fixed light value 15728880. A null
     * facing makes the switch in setPartVisibility throw a NullPointerException after the flags
     * are cleared and before anything is drawn.
     */
    public void render(@Nonnull PoseStack matrix, @Nonnull MultiBufferSource renderer, int light, int overlayLight, boolean renderMain, boolean hasEffect, Direction facing) {
        // Set visibility based on the desired facing direction
        setPartVisibility(facing);

        // Render the model
        this.m_7695_(matrix, getVertexConsumer(renderer, RENDER_TYPE, hasEffect), light, overlayLight, 1.0f, 1.0f, 1.0f, 1.0f);
        this.renderOverlay(matrix, getVertexConsumer(renderer, RENDER_TYPE_BASE, hasEffect), 15728880, overlayLight, 1f, 1f, 1f, 1f);
    }

    @Override
    public void m_7695_(@Nonnull PoseStack poseStack, @Nonnull VertexConsumer vertexConsumer, int light, int overlayLight, float red, float green, float blue, float alpha) {

        // Sends all six lists to renderPartsToBuffer in a fixed order with the caller's colour and
        // light; unlike renderOverlay, no flag check is done here.
        this.renderPartsToBuffer(this.north, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
        this.renderPartsToBuffer(this.south, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
        this.renderPartsToBuffer(this.east, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
        this.renderPartsToBuffer(this.west, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
        this.renderPartsToBuffer(this.up, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
        this.renderPartsToBuffer(this.down, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
    }

    /**
     * Ignores the red, green, blue and alpha arguments it receives and always draws with 1.0 for
     * each.
     */
    @Override
    public void renderOverlay(@Nonnull PoseStack poseStack, @Nonnull VertexConsumer vertexConsumer, int light, int overlayLight, float red, float green, float blue, float alpha) {
        // The scale of (1.001, 1.005, 1.001) and the -0.0061 value below apply to every draw made
        // between this m_85836_ call and the m_85849_ call at the end of the method.
        poseStack.m_85836_();
        poseStack.m_85841_(1.001f, 1.005f, 1.001f);
        poseStack.m_85837_(0, -0.0061, 0);
        
        // Each list is passed whole to renderPartsToBuffer once for every part in it whose
        // f_104207_ flag is set, so a list with two flagged parts is sent twice. After
        // setPartVisibility, only the facing's list has flagged parts.
        for (ModelPart part : this.north) {
            if (part.f_104207_) {
                this.renderPartsToBuffer(this.north, poseStack, vertexConsumer, light, overlayLight, 1.0f, 1.0f, 1.0f, 1.0f);
            }
        }
        for (ModelPart part : this.south) {
            if (part.f_104207_) {
                this.renderPartsToBuffer(this.south, poseStack, vertexConsumer, light, overlayLight, 1.0f, 1.0f, 1.0f, 1.0f);
            }
        }
        for (ModelPart part : this.east) {
            if (part.f_104207_) {
                this.renderPartsToBuffer(this.east, poseStack, vertexConsumer, light, overlayLight, 1.0f, 1.0f, 1.0f, 1.0f);
            }
        }
        for (ModelPart part : this.west) {
            if (part.f_104207_) {
                this.renderPartsToBuffer(this.west, poseStack, vertexConsumer, light, overlayLight, 1.0f, 1.0f, 1.0f, 1.0f);
            }
        }
        for (ModelPart part : this.up) {
            if (part.f_104207_) {
                this.renderPartsToBuffer(this.up, poseStack, vertexConsumer, light, overlayLight, 1.0f, 1.0f, 1.0f, 1.0f);
            }
        }
        for (ModelPart part : this.down) {
            if (part.f_104207_) {
                this.renderPartsToBuffer(this.down, poseStack, vertexConsumer, light, overlayLight, 1.0f, 1.0f, 1.0f, 1.0f);
            }
        }
        poseStack.m_85849_();
    }

    /**
     * Writes the same f_104207_ value to every part of all six lists; setPartVisibility calls it
     * with false to clear the previous facing before flagging a new one.
     */
    public void setAllVisible(boolean visible) {
        for (ModelPart part : this.north) {
            part.f_104207_ = visible;
        }
        for (ModelPart part : this.south) {
            part.f_104207_ = visible;
        }
        for (ModelPart part : this.east) {
            part.f_104207_ = visible;
        }
        for (ModelPart part : this.west) {
            part.f_104207_ = visible;
        }
        for (ModelPart part : this.up) {
            part.f_104207_ = visible;
        }
        for (ModelPart part : this.down) {
            part.f_104207_ = visible;
        }
    }

    /**
     * Leaves exactly one side's list flagged: all flags are cleared first, then the switch flags
     * the list for facing. The switch covers all six Direction constants, so every non-null facing
     * flags one list; e.g. facing UP flags only this.up, and renderOverlay then draws only that
     * list.
     */
    private void setPartVisibility(Direction facing) {
        // Set all parts to invisible initially
        setAllVisible(false);

        // Set the specified part to visible
        switch (facing) {
            case NORTH:
                for (ModelPart part : this.north) {
                    part.f_104207_ = true;
                }
                break;
            case SOUTH:
                for (ModelPart part : this.south) {
                    part.f_104207_ = true;
                }
                break;
            case EAST:
                for (ModelPart part : this.east) {
                    part.f_104207_ = true;
                }
                break;
            case WEST:
                for (ModelPart part : this.west) {
                    part.f_104207_ = true;
                }
                break;
            case UP:
                for (ModelPart part : this.up) {
                    part.f_104207_ = true;
                }
                break;
            case DOWN:
                for (ModelPart part : this.down) {
                    part.f_104207_ = true;
                }
                break;
        }
    }
}
