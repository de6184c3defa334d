// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType: holds only what this mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderType extends RenderStateShard {

    /**
     * Only solid and lines are shared instances here, and every other factory below builds a new
     * object per call, so == between two calls is false, whereas Minecraft returns fixed or cached
     * types.
     */
    private static final RenderType SOLID = m_173215_("solid", DefaultVertexFormat.f_85811_, VertexFormat.Mode.QUADS, 2097152, true, false, CompositeState.m_110628_().m_110691_(true));

    private RenderType(String name) {
        super(name, null, null);
    }

    private static final RenderType LINES = new RenderType("lines");

    public static RenderType m_110504_() {
        return LINES;
    }

    /**
     * This lists only solid, whereas Minecraft lists every chunk layer, including cutout and
     * translucent.
     */
    public static java.util.List<RenderType> m_110506_() {
        return java.util.List.of(SOLID);
    }

    public static RenderType m_110451_() {
        return SOLID;
    }

    public static RenderType m_110463_() {
        return new RenderType("cutout");
    }

    public static RenderType m_110466_() {
        return new RenderType("translucent");
    }

    /**
     * The texture is ignored, so each call gives a new type that carries only its kind's name.
     */
    public static RenderType m_110473_(net.minecraft.resources.ResourceLocation texture) {
        return new RenderType("entity_translucent");
    }

    public static RenderType m_110458_(net.minecraft.resources.ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull");
    }

    public static RenderType m_110446_(net.minecraft.resources.ResourceLocation texture) {
        return new RenderType("entity_solid");
    }

    public static RenderType m_110488_(net.minecraft.resources.ResourceLocation texture) {
        return new RenderType("eyes");
    }

    /**
     * Only the name is kept here, and the format, mode, buffer size, flags and state are dropped.
     */
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new RenderType(name);
    }

    public static final class CompositeState {

        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        public static class CompositeStateBuilder {

            /**
             * Each builder setter ignores its shard, and m_110691_ gives an empty state.
             */
            public CompositeStateBuilder m_173292_(RenderStateShard.ShaderStateShard shader) {
                return this;
            }

            public CompositeStateBuilder m_173290_(RenderStateShard.EmptyTextureStateShard texture) {
                return this;
            }

            public CompositeStateBuilder m_110685_(RenderStateShard.TransparencyStateShard state) {
                return this;
            }

            public CompositeStateBuilder m_110661_(RenderStateShard.CullStateShard state) {
                return this;
            }

            public CompositeStateBuilder m_110671_(RenderStateShard.LightmapStateShard state) {
                return this;
            }

            public CompositeStateBuilder m_110677_(RenderStateShard.OverlayStateShard state) {
                return this;
            }

            public CompositeStateBuilder m_110687_(RenderStateShard.WriteMaskStateShard state) {
                return this;
            }

            public CompositeState m_110691_(boolean affectsOutline) {
                return new CompositeState();
            }
        }
    }
}
