package geni.witherutils.client.render.type;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public class WURenderType extends RenderStateShard {

    /**
     * A translucent, unculled entity type that writes colour but not depth, so what lies
     * behind the beam still shows through it. A new instance per call.
     */
    public static RenderType entityBlendedNoDept(ResourceLocation texture) {
        return RenderType.m_173215_("witherutils:entity_blended_no_depth", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
                256, false, true,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(f_173066_)
                        .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                        .m_110685_(f_110139_)
                        .m_110661_(f_110110_)
                        .m_110671_(f_110152_)
                        .m_110677_(f_110154_)
                        .m_110687_(f_110115_)
                        .m_110691_(false));
    }

    /**
     * Glowing, translucent texture drawn at full brightness (as mob eyes are).
     */
    public static RenderType eyes(ResourceLocation texture) {
        return RenderType.m_110488_(texture);
    }

    /**
     * Translucent fluid drawn with the block atlas, for tanks whose fluid is scaled to the fill.
     */
    public static final RenderType FLUIDTANKRESIZABLE = RenderType.m_173215_("witherutils:fluid_tank_resizable", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
            256, true, true,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(f_173066_)
                    .m_173290_(new RenderStateShard.TextureStateShard(TextureAtlas.f_118259_, false, false))
                    .m_110685_(f_110139_)
                    .m_110671_(f_110152_)
                    .m_110691_(true));

    // Only used as a holder for the inherited state shards; never instantiated.
    private WURenderType() {
        super(null, null, null);
    }

    /**
     * An opaque, lit entity type with the texture, for the mod's block entity models. A new
     * instance per call.
     */
    public static RenderType standard(ResourceLocation texture) {
        return RenderType.m_173215_("witherutils:standard", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
                256, true, false,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(f_173066_)
                        .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                        .m_110671_(f_110152_)
                        .m_110677_(f_110154_)
                        .m_110691_(true));
    }
}
