package geni.witherutils.common.block.conduit;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * A block entity model drawn by its renderer through render, which picks its own buffers; the
 * plain buffer draw does nothing.
 */
public abstract class AbstractModel<T extends BlockEntity, R> extends Model {

	public AbstractModel(Function<ResourceLocation, RenderType> function) {
		super(function);
	}

	public abstract void render(T te, R renderer, PoseStack matrix, MultiBufferSource rtb, int light, int ov);

	@Override
	public void m_7695_(PoseStack matrix, VertexConsumer buffer, int light, int ov, float red, float green, float blue, float alpha) {
	}
}
