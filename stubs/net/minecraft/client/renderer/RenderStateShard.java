// Stand-in for Minecraft's net.minecraft.client.renderer.RenderStateShard: holds only what this mod calls.
package net.minecraft.client.renderer;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RenderStateShard {

    /**
     * Each shader supplier is ignored, and each one here would give null anyway.
     */
    protected static final ShaderStateShard f_173112_ = new ShaderStateShard(() -> null);
    protected static final ShaderStateShard f_173065_ = new ShaderStateShard(() -> null);
    protected static final ShaderStateShard f_173066_ = new ShaderStateShard(() -> null);
    protected static final TextureStateShard f_110146_ = new TextureStateShard(new ResourceLocation("textures/atlas/blocks.png"), false, false);
    protected static final TextureStateShard f_110145_ = new TextureStateShard(new ResourceLocation("textures/atlas/blocks.png"), false, true);
    protected static final TransparencyStateShard f_110139_ = new TransparencyStateShard("translucent_transparency", null, null);
    protected static final CullStateShard f_110158_ = new CullStateShard(true);
    protected static final CullStateShard f_110110_ = new CullStateShard(false);
    protected static final LightmapStateShard f_110152_ = new LightmapStateShard(true);
    protected static final OverlayStateShard f_110154_ = new OverlayStateShard(true);
    protected static final WriteMaskStateShard f_110115_ = new WriteMaskStateShard(true, false);

    protected final String name;

    /**
     * The setup and clear actions are dropped, so no shard changes render state here, unlike
     * Minecraft, which runs them around each draw.
     */
    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class ShaderStateShard extends RenderStateShard {
        public ShaderStateShard(Supplier<ShaderInstance> shader) {
            super("shader", null, null);
        }
    }

    public static class EmptyTextureStateShard extends RenderStateShard {
        public EmptyTextureStateShard() {
            super("texture", null, null);
        }
    }

    public static class TextureStateShard extends EmptyTextureStateShard {
        /**
         * The texture, blur and mipmap arguments are ignored, and every texture shard is named
         * only texture.
         */
        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
        }
    }

    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name, Runnable setupState, Runnable clearState) {
            super(name, setupState, clearState);
        }
    }

    public static class CullStateShard extends RenderStateShard {
        public CullStateShard(boolean cull) {
            super("cull", null, null);
        }
    }

    public static class LightmapStateShard extends RenderStateShard {
        public LightmapStateShard(boolean lightmap) {
            super("lightmap", null, null);
        }
    }

    public static class OverlayStateShard extends RenderStateShard {
        public OverlayStateShard(boolean overlay) {
            super("overlay", null, null);
        }
    }

    public static class WriteMaskStateShard extends RenderStateShard {
        public WriteMaskStateShard(boolean writeColor, boolean writeDepth) {
            super("write_mask_state", null, null);
        }
    }
}
