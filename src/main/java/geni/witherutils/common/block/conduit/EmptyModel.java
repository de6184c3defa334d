/*
 * Implements a model whose draw method does nothing, so it can be passed wherever a `Model` is
 * required without drawing anything. The constructor only hands the render-type factory to the
 * base class.
 */
package geni.witherutils.common.block.conduit;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Function;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

class EmptyModel extends Model {

	public EmptyModel(Function<ResourceLocation, RenderType> function) {
		super(function);
	}

	@Override
	public void m_7695_(PoseStack matrix, VertexConsumer buffer, int light, int ov, float red, float green, float blue, float alpha) {}

}
