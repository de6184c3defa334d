/*
 * Defines the mod's custom render types, each built from a name prefixed with "witherutils:", one
 * vertex format, quad mode, a 256 buffer size, two flags and a composite state chained from
 * inherited state shards. Fixed types are built once into static fields and handed out by
 * no-argument getters, while the getters that take a texture build a new type on every call. Four
 * shader shards reach the nested Shaders holder through lambdas, so each shader instance is looked
 * up only when its type is drawn. Those fields stay null until the client mod-bus shader
 * registration event has stored them, so the types using them must not be drawn before that.
 */
package geni.witherutils.base.client.render.type;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import geni.witherutils.WitherUtils;

import java.io.IOException;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Extends RenderStateShard so the inherited state shard constants and the ShaderStateShard class
 * can be used here without qualification.
 */
public class RenderTypes extends RenderStateShard {

    /**
     * Each supplier reads its Shaders field at draw time rather than at class load; this matters
     * because the fields are still null when these constants are created.
     */
    public static final ShaderStateShard GLOWING_SHADER = new ShaderStateShard(() -> Shaders.glowingShader);
    public static final ShaderStateShard SPIRIT_SHADER = new ShaderStateShard(() -> Shaders.spiritShader);
    public static final ShaderStateShard EFFECT_SHADER = new ShaderStateShard(() -> Shaders.effectShader);
    public static final ShaderStateShard RESULT_SHADER = new ShaderStateShard(() -> Shaders.resultShader);
    
    /**
     * Built once with a fixed blue emissive texture; like the translucent outline, its first flag
     * and the final state argument are false, unlike the glowing types.
     */
    private static final RenderType OUTLINE_SOLID = RenderType.m_173215_(createLayerName("outline_solid"), DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
              256, false, false,
              RenderType.CompositeState.m_110628_()
              .m_173292_(RenderStateShard.f_173112_)
              .m_173290_(new RenderStateShard.TextureStateShard(new ResourceLocation("witherutils:textures/block/emissive/blue.png"), false, false))
              .m_110661_(f_110158_)
              .m_110671_(f_110152_)
              .m_110677_(f_110154_)
              .m_110691_(false));
    
    public static RenderType getOutlineSolid() {
        return OUTLINE_SOLID;
    }
    
    /**
     * Builds a new type per call; cull picks both the shader shard and the cull shard and adds a
     * suffix to the name, so true gives "witherutils:outline_translucent_cull" and false gives
     * "witherutils:outline_translucent". The texture does not enter the name, so two textures
     * yield types with the same name.
     */
    public static RenderType getOutlineTranslucent(ResourceLocation texture, boolean cull) {
        return RenderType.m_173215_(createLayerName("outline_translucent" + (cull ? "_cull" : "")),
                DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
                256, false, true,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(cull ? f_173065_ : f_173066_)
                        .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                        .m_110685_(f_110139_)
                        .m_110661_(cull ? f_110158_ : f_110110_)
                        .m_110671_(f_110152_)
                        .m_110677_(f_110154_)
                        .m_110687_(f_110115_)
                        .m_110691_(false));
    }
    
    /**
     * Every call creates a new type named "witherutils:glowing_solid" whatever the texture;
     * callers drawing often should keep the result or use the cached no-argument form.
     */
    public static RenderType getGlowingSolid(ResourceLocation texture) {
        return RenderType.m_173215_(createLayerName("glowing_solid"),
                DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
                256, true, false,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(GLOWING_SHADER)
                        .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                        .m_110661_(f_110158_)
                        .m_110671_(f_110152_)
                        .m_110677_(f_110154_)
                        .m_110691_(true));
    }
    
    /**
     * Declared after GLOWING_SHADER, so static initialisation in textual order hands the factory a
     * non-null shard; moving this field above the shard constants would build the type with a null
     * shader shard.
     */
    private static final RenderType GLOWING_SOLID_DEFAULT = getGlowingSolid(InventoryMenu.f_39692_);

    public static RenderType getGlowingSolid() {
        return GLOWING_SOLID_DEFAULT;
    }
    
    /**
     * Matches the solid glowing type except that the second flag is true, a transparency shard is
     * added and no cull shard is set.
     */
    public static RenderType getGlowingTranslucent(ResourceLocation texture) {
        return RenderType.m_173215_(createLayerName("glowing_translucent"),
                DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
                256, true, true,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(GLOWING_SHADER)
                        .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                        .m_110685_(f_110139_)
                        .m_110671_(f_110152_)
                        .m_110677_(f_110154_)
                        .m_110691_(true));
    }
    
    /**
     * The spirit, effect and result types share the glowing translucent layout exactly and differ
     * only in their shader shard and layer name.
     */
    public static RenderType getSpiritTranslucent(ResourceLocation texture) {
        return RenderType.m_173215_(createLayerName("spirit_translucent"),
                DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
                256, true, true,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(SPIRIT_SHADER)
                        .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                        .m_110685_(f_110139_)
                        .m_110671_(f_110152_)
                        .m_110677_(f_110154_)
                        .m_110691_(true));
    }
    
    public static RenderType getEffectTranslucent(ResourceLocation texture) {
        return RenderType.m_173215_(createLayerName("effect_translucent"),
                DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
                256, true, true,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(EFFECT_SHADER)
                        .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                        .m_110685_(f_110139_)
                        .m_110671_(f_110152_)
                        .m_110677_(f_110154_)
                        .m_110691_(true));
    }
    
    public static RenderType getResultTranslucent(ResourceLocation texture) {
        return RenderType.m_173215_(createLayerName("result_translucent"),
                DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
                256, true, true,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(RESULT_SHADER)
                        .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                        .m_110685_(f_110139_)
                        .m_110671_(f_110152_)
                        .m_110677_(f_110154_)
                        .m_110691_(true));
    }
    
    /**
     * Built from InventoryMenu.f_39692_ and cached, so the no-argument getter returns the same
     * instance each time; like the solid default, it relies on GLOWING_SHADER being initialised
     * above it.
     */
    private static final RenderType GLOWING_TRANSLUCENT_DEFAULT = getGlowingTranslucent(InventoryMenu.f_39692_);

    public static RenderType getGlowingTranslucent() {
        return GLOWING_TRANSLUCENT_DEFAULT;
    }

    /**
     * Uses the inherited f_110146_ texture shard rather than a TextureStateShard built here; the
     * solid form sets a cull shard, while the translucent form below sets a transparency shard
     * instead.
     */
    private static final RenderType ITEM_PARTIAL_SOLID = RenderType.m_173215_(createLayerName("item_partial_solid"), DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
            256, true, false,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(f_173112_)
                    .m_173290_(f_110146_)
                    .m_110661_(f_110158_)
                    .m_110671_(f_110152_)
                    .m_110677_(f_110154_)
                    .m_110691_(true));

    public static RenderType getItemPartialSolid() {
        return ITEM_PARTIAL_SOLID;
    }

    private static final RenderType ITEM_PARTIAL_TRANSLUCENT = RenderType.m_173215_(createLayerName("item_partial_translucent"), DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
            256, true, true,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(f_173065_)
                    .m_173290_(f_110146_)
                    .m_110685_(f_110139_)
                    .m_110671_(f_110152_)
                    .m_110677_(f_110154_)
                    .m_110691_(true));

    public static RenderType getItemPartialTranslucent() {
        return ITEM_PARTIAL_TRANSLUCENT;
    }

    /**
     * Same shader and state chain as ITEM_PARTIAL_TRANSLUCENT apart from the f_110145_ texture
     * shard and a first flag of false.
     */
    private static final RenderType FLUID = RenderType.m_173215_(createLayerName("fluid"), DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
            256, false, true,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(f_173065_)
                    .m_173290_(f_110145_)
                    .m_110685_(f_110139_)
                    .m_110671_(f_110152_)
                    .m_110677_(f_110154_)
                    .m_110691_(true));

    public static RenderType getFluid() {
        return FLUID;
    }

    /**
     * Prefixes the mod namespace, so "fluid" becomes "witherutils:fluid".
     */
    private static String createLayerName(String name) {
        return "witherutils:" + name;
    }
    
    // Only used as a holder for the inherited state shards; never instantiated.
    private RenderTypes() {
        super(null, null, null);
    }
    
    /**
     * Subscribed to the client mod event bus; its four private fields are set only by the
     * callbacks below, which is the sole source of instances for the shader shards above.
     */
    @Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    private static class Shaders {

        private static ShaderInstance glowingShader;
        private static ShaderInstance spiritShader;
        private static ShaderInstance effectShader;
        private static ShaderInstance resultShader;

        /**
         * Each ShaderInstance is loaded from the event's resource provider by mod location with
         * the same vertex format as the render types, and the event then passes it back to the
         * callback that stores it. A load failure throws IOException out of the handler, and every
         * shader after the failing one is then never registered.
         */
        @SubscribeEvent
        public static void onRegisterShaders(RegisterShadersEvent event) throws IOException {
            ResourceProvider resourceManager = event.getResourceProvider();

            event.registerShader(new ShaderInstance(resourceManager, WitherUtils.loc("glowing_shader"), DefaultVertexFormat.f_85812_),
                    (shader) -> {
                        glowingShader = shader;
                    });

            event.registerShader(new ShaderInstance(resourceManager, WitherUtils.loc("spirit_entity"), DefaultVertexFormat.f_85812_),
                    (shader) -> {
                        spiritShader = shader;
                    });

            event.registerShader(new ShaderInstance(resourceManager, WitherUtils.loc("scan_effect"), DefaultVertexFormat.f_85812_),
                    (shader) -> {
                        effectShader = shader;
                    });

            event.registerShader(new ShaderInstance(resourceManager, WitherUtils.loc("scan_result"), DefaultVertexFormat.f_85812_),
                    (shader) -> {
                        resultShader = shader;
                    });
        }
    }
}
