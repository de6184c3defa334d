/*
 * Draws a plug-shaped port on one face of a block by holding six copies of the same part, one per
 * direction, and showing only the copy that matches a given facing. createLayerDefinition supplies
 * the geometry for PLUG_LAYER, and the constructor looks up the six part lists from the root that
 * the model set returns for that layer. Each frame, render calls setPartVisibility to flag one
 * group, then m_7695_ draws with the render type built from plug.png at the caller's light, then
 * renderOverlay draws again with plug_overlay.png at a fixed light, slightly enlarged. The
 * visibility flags are stored on the ModelPart objects of this instance, so they stay as set until
 * the next call changes them.
 */
package geni.witherutils.client.model.port;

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

public class IOPortModel extends WUJavaModel {

    /**
     * Layer key that the constructor passes to the model set to get the root holding the six port
     * parts.
     */
    public static final ModelLayerLocation PLUG_LAYER = new ModelLayerLocation(new ResourceLocation("witherutils", "plug"), "main");

    private static final ResourceLocation PLUG_TEXTURE = new ResourceLocation("witherutils", "textures/model/port/plug.png");
    private static final ResourceLocation PLUG_OVERLAY = new ResourceLocation("witherutils", "textures/model/port/plug_overlay.png");
    /**
     * Static, unlike RENDER_TYPE below, so one overlay render type is shared by all instances.
     */
    private static final RenderType RENDER_TYPE_BASE = WURenderType.standard(PLUG_OVERLAY);

    /**
     * All six port constants use the same seven-entry cube chain; only the final pose call
     * differs, so any geometry change must be repeated in all six to keep the ports matching.
     */
    private static final ModelPartData NORTHPORT = new ModelPartData("northport", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))
            .m_171514_(1, 10).m_171488_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, -1.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(-3.5F, 2.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(2.5F, 2.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(2.5F, -3.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(-3.5F, -3.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 13).m_171488_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 16.0F, 0.0F));

    private static final ModelPartData SOUTHPORT = new ModelPartData("southport", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))
            .m_171514_(1, 10).m_171488_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, -1.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(-3.5F, 2.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(2.5F, 2.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(2.5F, -3.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(-3.5F, -3.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 13).m_171488_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(0.0F, 16.0F, 0.0F, 0.0F, 3.1416F, 0.0F));

    private static final ModelPartData EASTPORT = new ModelPartData("eastport", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))
            .m_171514_(1, 10).m_171488_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, -1.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(-3.5F, 2.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(2.5F, 2.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(2.5F, -3.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(-3.5F, -3.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 13).m_171488_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(0.0F, 16.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

    private static final ModelPartData WESTPORT = new ModelPartData("westport", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))
            .m_171514_(1, 10).m_171488_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, -1.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(-3.5F, 2.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(2.5F, 2.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(2.5F, -3.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(-3.5F, -3.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 13).m_171488_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(0.0F, 16.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

    private static final ModelPartData UPPORT = new ModelPartData("upport", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))
            .m_171514_(1, 10).m_171488_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, -1.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(-3.5F, 2.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(2.5F, 2.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(2.5F, -3.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(-3.5F, -3.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 13).m_171488_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(0.0F, 16.0F, 0.0F, 0.0F, -1.5708F, -1.5708F));

    private static final ModelPartData DOWNPORT = new ModelPartData("downport", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))
            .m_171514_(1, 10).m_171488_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, -1.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(-3.5F, 2.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(2.5F, 2.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(2.5F, -3.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(7, 9).m_171488_(-3.5F, -3.5F, -7.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(0, 13).m_171488_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(0.0F, 16.0F, 0.0F, 0.0F, -1.5708F, 1.5708F));

    /**
     * Registers all six parts under one layer, with 32 and 32 passed to the base helper; the set
     * passed here must match the six lookups in the constructor.
     */
    public static LayerDefinition createLayerDefinition() {
        return createLayerDefinition(32, 32, NORTHPORT, SOUTHPORT, EASTPORT, WESTPORT, UPPORT, DOWNPORT);
    }

    /**
     * Built per instance from plug.png and used only by the main pass in render.
     */
    private final RenderType RENDER_TYPE = m_103119_(PLUG_TEXTURE);

    /**
     * One list per direction, each filled from the root by the matching ModelPartData; the six
     * loops in this class all walk these lists.
     */
    private final List<ModelPart> northport;
    private final List<ModelPart> southport;
    private final List<ModelPart> eastport;
    private final List<ModelPart> westport;
    private final List<ModelPart> upport;
    private final List<ModelPart> downport;

    /**
     * Needs the layer for PLUG_LAYER to be available in the model set, since all six lists come
     * from the root it returns.
     */
    public IOPortModel(EntityModelSet entityModelSet) {
        super(RenderType::m_110473_);

        ModelPart root = entityModelSet.m_171103_(PLUG_LAYER);
        // Parts are found by the same ModelPartData constants used in createLayerDefinition, so
        // renaming one without the other breaks this lookup.
        this.northport = getRenderableParts(root, NORTHPORT);
        this.southport = getRenderableParts(root, SOUTHPORT);
        this.eastport = getRenderableParts(root, EASTPORT);
        this.westport = getRenderableParts(root, WESTPORT);
        this.upport = getRenderableParts(root, UPPORT);
        this.downport = getRenderableParts(root, DOWNPORT);
    }

    /**
     * Visibility is set before either pass because both draw calls depend on the flags that
     * setPartVisibility writes.
     */
    public void render(@Nonnull PoseStack matrix, @Nonnull MultiBufferSource renderer, int light, int overlayLight, boolean renderMain, boolean hasEffect, Direction facing) {
    	setPartVisibility(facing);
        // Main pass uses the caller's light and full white color, so the plug texture keeps its
        // own colors.
        this.m_7695_(matrix, this.getVertexConsumer(renderer, RENDER_TYPE, hasEffect), light, overlayLight, 1.0F, 1.0F, 1.0F, 1.0F);
        // Overlay pass ignores the caller's light and always uses the fixed value 15728880, so the
        // overlay does not follow the block's lighting the way the main pass does.
        this.renderOverlay(matrix, this.getVertexConsumer(renderer, RENDER_TYPE_BASE, hasEffect), 15728880, overlayLight, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Sends all six groups to renderPartsToBuffer in a fixed order without checking visibility
     * itself; the color values and light are passed through unchanged.
     */
    public void m_7695_(@Nonnull PoseStack poseStack, @Nonnull VertexConsumer vertexConsumer, int light, int overlayLight, float red, float green, float blue, float alpha) {
      
        renderPartsToBuffer(northport, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
        renderPartsToBuffer(southport, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
        renderPartsToBuffer(eastport, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
        renderPartsToBuffer(westport, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
        renderPartsToBuffer(upport, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
        renderPartsToBuffer(downport, poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
    }

    /**
     * The incoming light and color arguments are not used; every draw below passes 15728880 and
     * full white instead.
     */
    public void renderOverlay(@Nonnull PoseStack poseStack, @Nonnull VertexConsumer vertexConsumer, int light, int overlayLight, float red, float green, float blue, float alpha) {
        // Pushes a pose so the scale and shift below apply only to the overlay and are undone by
        // the pop at the end.
        poseStack.m_85836_();
        // Scales each axis slightly above 1, for example a box 8 units wide becomes 8.008, so the
        // overlay surface sits just outside the main geometry; Y is scaled more, by 1.005.
        poseStack.m_85841_(1.001F, 1.005F, 1.001F);
        // Shifts the overlay down by 0.0061 after the larger Y scale.
        poseStack.m_85837_(0.0, -0.0061, 0.0);

        // The draw is made inside the visibility check, so a group whose parts are all hidden is
        // not drawn in this pass.
        for (ModelPart part : northport) {
            if (part.f_104207_)
            renderPartsToBuffer(northport, poseStack, vertexConsumer, 15728880, overlayLight, 1.0F, 1.0F, 1.0F, 1.0F);
        }
        for (ModelPart part : southport) {
            if (part.f_104207_)
            renderPartsToBuffer(southport, poseStack, vertexConsumer, 15728880, overlayLight, 1.0F, 1.0F, 1.0F, 1.0F);
        } 
        for (ModelPart part : eastport) {
            if (part.f_104207_)
            renderPartsToBuffer(eastport, poseStack, vertexConsumer, 15728880, overlayLight, 1.0F, 1.0F, 1.0F, 1.0F);
        } 
        for (ModelPart part : westport) {
        	if (part.f_104207_)
            renderPartsToBuffer(westport, poseStack, vertexConsumer, 15728880, overlayLight, 1.0F, 1.0F, 1.0F, 1.0F); 
        }
        for (ModelPart part : upport) {
        	if (part.f_104207_)
            renderPartsToBuffer(upport, poseStack, vertexConsumer, 15728880, overlayLight, 1.0F, 1.0F, 1.0F, 1.0F);
        } 
        for (ModelPart part : downport) {
        	if (part.f_104207_)
            renderPartsToBuffer(downport, poseStack, vertexConsumer, 15728880, overlayLight, 1.0F, 1.0F, 1.0F, 1.0F); 
        }
        // Pops the pose pushed above; without it the scale and shift would carry over to whatever
        // the caller draws next.
        poseStack.m_85849_();
    }

    /**
     * Writes the same flag on every part of all six groups; setPartVisibility calls it with false
     * to clear all groups before showing one.
     */
    public void setAllVisible(boolean visible) {
      
        for (ModelPart part : northport) {
            part.f_104207_ = visible;
        }
        for (ModelPart part : southport) {
            part.f_104207_ = visible;
        }
        for (ModelPart part : eastport) {
            part.f_104207_ = visible;
        }
        for (ModelPart part : westport) {
            part.f_104207_ = visible; 
        }
        for (ModelPart part : upport) {
            part.f_104207_ = visible;
        }
        for (ModelPart part : downport) {
            part.f_104207_ = visible; 
        }
    }

    /**
     * Clears all six groups and then flags only the group for the given direction, so after each
     * call exactly one group is marked visible. The switch covers all six Direction constants; a
     * null facing throws a NullPointerException when the switch runs, before any group is flagged
     * visible again.
     */
    private void setPartVisibility(Direction facing) {
        // Without this reset, groups flagged visible by an earlier facing would stay visible and
        // be drawn together with the new one.
        setAllVisible(false);
        switch (facing) {
            case NORTH:
            	for (ModelPart part : northport) {
            		part.f_104207_ = true;
            	}
                break;
            case SOUTH:
            	for (ModelPart part : southport) {
            		part.f_104207_ = true;
            	}
                break;
            case EAST:
            	for (ModelPart part : eastport) {
            		part.f_104207_ = true;
            	}
                break;
            case WEST:
            	for (ModelPart part : westport) {
            		part.f_104207_ = true;
            	}
                break;
            case UP:
            	for (ModelPart part : upport) {
            		part.f_104207_ = true;
            	}            	
                break;
            case DOWN:
            	for (ModelPart part : downport) {
            		part.f_104207_ = true;
            	}
            	break;
        }
    }
 }
