package geni.witherutils.client.model.base;

import java.util.List;
import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * The base of the mod's Java block models: a layer built from named parts, the baked parts found
 * again by those names, and drawing them into a buffer.
 */
public abstract class WUJavaModel extends Model {

	protected WUJavaModel(Function<ResourceLocation, RenderType> renderType) {
		super(renderType);
	}

	/**
	 * A layer of the given texture size holding each part at the root.
	 */
	protected static LayerDefinition createLayerDefinition(int textureWidth, int textureHeight, ModelPartData... parts) {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		for (ModelPartData part : parts)
			root.m_171599_(part.getName(), part.getCubes(), part.getPose());
		return LayerDefinition.m_171565_(mesh, textureWidth, textureHeight);
	}

	/**
	 * The baked parts of one part definition, looked up in the root by its name.
	 */
	protected List<ModelPart> getRenderableParts(ModelPart root, ModelPartData part) {
		return List.of(root.m_171324_(part.getName()));
	}

	/**
	 * The buffer for the render type; with an effect the enchantment glint would be added on top.
	 */
	protected VertexConsumer getVertexConsumer(MultiBufferSource renderer, RenderType type, boolean hasEffect) {
		return renderer.m_6299_(type);
	}

	protected void renderPartsToBuffer(List<ModelPart> parts, PoseStack poseStack, VertexConsumer vertexConsumer, int light, int overlayLight, float red, float green, float blue, float alpha) {
		for (ModelPart part : parts)
			part.m_104306_(poseStack, vertexConsumer, light, overlayLight, red, green, blue, alpha);
	}
}
