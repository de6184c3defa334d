package geni.witherutils.client.render.type;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;

/**
 * Render types for things drawn in the world that are not blocks: the laser's beam, coloured
 * quads blended over what lies behind them.
 */
public class FakeBlockRenderTypes extends RenderStateShard {

    public static final RenderType LASER_MAIN_BEAM = RenderType.m_173215_("witherutils:laser_main_beam", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
            256, false, true,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(f_173066_)
                    .m_110685_(f_110139_)
                    .m_110661_(f_110110_)
                    .m_110671_(f_110152_)
                    .m_110687_(f_110115_)
                    .m_110691_(false));

    // Only used as a holder for the inherited state shards; never instantiated.
    private FakeBlockRenderTypes() {
        super(null, null, null);
    }
}
