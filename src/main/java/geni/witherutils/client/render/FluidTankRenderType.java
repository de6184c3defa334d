package geni.witherutils.client.render;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;

/**
 * The render type of fluid drawn as a resizable box inside tanks and basins.
 */
public class FluidTankRenderType extends RenderStateShard {

	public static final RenderType RESIZABLE = RenderType.m_173215_("witherutils:resizable_fluid", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, true,
			RenderType.CompositeState.m_110628_().m_173292_(f_173066_).m_110685_(f_110139_).m_110691_(false));

	private FluidTankRenderType() {
		super(null, null, null);
	}
}
