/*
 * Wraps another baked model and adds a second model's quads on top of it, so both render together.
 * The second model is looked up by the resource location in the field model. The five-argument
 * getQuads is the entry point. A non-null side goes straight to the wrapped model's m_213637_,
 * while a null side merges the wrapped model's own quads with the overlay quads. Each overlay quad
 * is rebuilt by getTranslatedBakedQuadCopy, which shifts the position of its four vertices by an
 * offset vector. Other model properties are forwarded to the wrapped model, and the three-argument
 * m_213637_ on this class throws instead of serving quads.
 */
package geni.witherutils.client.model;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormatElement;
import com.mojang.math.Vector3f;

import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

    public class OverlayBakedModel implements BakedModel {
    /**
     * Wrapped model, set once by the constructor; it supplies the base quads and the values
     * returned by the delegating overrides below.
     */
    private BakedModel baseModel;

    /**
     * Location of the overlay model, fetched in getArrowQuads on every call and shared by all
     * instances because it is static.
     */
    public static ResourceLocation model = new ResourceLocation("witherutils:block/overlay_baked");

    public OverlayBakedModel(BakedModel baseModel) { this.baseModel = baseModel; }

    /**
     * Builds a new ModelData with no entries on each call.
     */
    public static ModelData getEmptyIModelData() {
        ModelData.Builder builder = ModelData.builder();
        ModelData modelDataMap = builder.build(); 
        return modelDataMap;
    }

    /**
     * Ignores the world, position, state and incoming tileData, and returns an empty ModelData
     * every time.
     */
    @Nonnull
    public ModelData getModelData(@Nonnull BlockAndTintGetter world, @Nonnull BlockPos pos, @Nonnull BlockState state, @Nonnull ModelData tileData) {
        ModelData modelDataMap = getEmptyIModelData();
        return modelDataMap;
    }

    /**
     * Side-specific requests bypass the overlay, so overlay quads are added only to the null-side
     * list. For example, a call with side NORTH returns only the wrapped model's north quads.
     */
    @Override
    @Nonnull
    public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, @Nonnull RandomSource rand, @Nonnull ModelData extraData, @Nonnull RenderType extrarData) {
        if (side != null) return baseModel.m_213637_(state, side, rand);
        return getBakedQuadsFromIModelData(state, side, rand, extraData, extrarData);
    }    

    /**
     * Returns a mutable LinkedList holding the wrapped model's quads first and then the overlay
     * quads, so the overlay follows the base in list order. The same side, random source, data and
     * render type are passed on to the wrapped model.
     */
    private List<BakedQuad> getBakedQuadsFromIModelData(@Nullable BlockState state, Direction side, @Nonnull RandomSource rand, @Nonnull ModelData data, @Nonnull RenderType extrarData) {
        final List<BakedQuad> allQuads = new LinkedList<BakedQuad>();
        allQuads.addAll(baseModel.getQuads(state, side, rand, data, extrarData));
        allQuads.addAll(getArrowQuads(side));
        return allQuads;
    }
    
    /**
     * Fetches the overlay model through the client's block render dispatcher on each call rather
     * than caching it. Its quads for whichFace are then copied into an immutable list.
     */
    private List<BakedQuad> getArrowQuads(Direction whichFace) {
        Minecraft mc = Minecraft.m_91087_();
        BlockRenderDispatcher blockRendererDispatcher = mc.m_91289_();
        BakedModel needleModel = blockRendererDispatcher.m_110907_().m_110881_().getModel(model);
        final float CONVERT_MODEL_SPACE_TO_WORLD_SPACE = 1.0F/16.0F;
        // centrePos is the offset added to every overlay vertex. It starts at the origin and is
        // passed through m_122261_ with the 1/16 factor, which is named as a conversion from model
        // units (16 per block) to world units.
        final Vector3f centrePos = new Vector3f(0.0F, 0.0F, 0.0F);
        centrePos.m_122261_(CONVERT_MODEL_SPACE_TO_WORLD_SPACE);
        ImmutableList.Builder<BakedQuad> retval = new ImmutableList.Builder<BakedQuad>();
        addTranslatedModelQuads(needleModel, centrePos, whichFace, retval);
        return retval.build();
    }
    
    /**
     * Queries the source model with a null block state and a random source from
     * RandomSource.m_216327_, so the result does not depend on any block state. Each quad is
     * translated and appended in the source model's order.
     */
    private void addTranslatedModelQuads(BakedModel original, Vector3f translateBy, Direction whichFace,
                                         ImmutableList.Builder<BakedQuad> quadListBuilder) {
        BlockState UNUSED_BLOCKSTATE = null;
        RandomSource random = RandomSource.m_216327_();
        for (BakedQuad bakedQuad : original.m_213637_(UNUSED_BLOCKSTATE, whichFace, random)) {
            quadListBuilder.add(getTranslatedBakedQuadCopy(bakedQuad, translateBy));
        }
    }    
    
    /**
     * Builds a new quad from a copy of the original's vertex array in which only the three
     * position ints of each vertex change, so the original quad's array is left as it was.
     */
    private BakedQuad getTranslatedBakedQuadCopy(BakedQuad original, Vector3f translateBy) {
        int[] vertexData = original.m_111303_();
        int [] newVertexData = new int[vertexData.length];
        System.arraycopy(vertexData, 0, newVertexData, 0, newVertexData.length);

        // The layout comes from DefaultVertexFormat.f_85811_ rather than from the quad, so the
        // checks below confirm the quad's array fits that layout before anything is written.
        int vertexSizeInts = DefaultVertexFormat.f_85811_.m_86017_();
        Optional<VertexFormatElement> positionElement = DefaultVertexFormat.f_85811_.m_86023_()
                                                           .stream().filter(e -> VertexFormatElement.Usage.POSITION.equals(e.m_86048_())).findFirst();

        // Each check throws an AssertionError before any vertex is edited. This happens if there
        // is no position element, if the array length is not four vertices, or if the position
        // element's size is not 3 * 4 = 12, which the loop reads as three 4-byte floats.
        if (!positionElement.isPresent()) throw new AssertionError("Position element not found");
        int positionOffset = positionElement.get().m_86049_();

        if (vertexData.length != 4 * vertexSizeInts) throw new AssertionError("Expected vertexdata to have size " + 4 * vertexSizeInts + " but had "
                                                                             + vertexData.length + " instead.");

        if (positionElement.get().m_86050_() != 3 * 4) throw new AssertionError("Vertex PositionElement didn't match expected size");

        // Steps one vertex at a time from the position element. For example, with 8 ints per
        // vertex and offset 0, i takes 0, 8, 16 and 24, and ints i, i+1 and i+2 are treated as x,
        // y and z. Each is decoded from raw bits, offset and re-encoded, while the other ints of
        // the vertex keep their copied values.
        for (int i = positionOffset; i < vertexData.length; i += vertexSizeInts) {
            newVertexData[i] = Float.floatToRawIntBits(Float.intBitsToFloat(vertexData[i]) + translateBy.m_122239_());
            newVertexData[i+1] = Float.floatToRawIntBits(Float.intBitsToFloat(vertexData[i+1]) + translateBy.m_122260_());
            newVertexData[i+2] = Float.floatToRawIntBits(Float.intBitsToFloat(vertexData[i+2]) + translateBy.m_122269_());
        }

        // All other attributes of the original quad are passed through unchanged.
        BakedQuad translatedCopy = new BakedQuad(newVertexData, original.m_111305_(), original.m_111306_(),
                original.m_173410_(), original.m_111307_());

        return translatedCopy;
    }


    // Remaining methods delegate to the wrapped BakedModel.
    @Override public boolean m_7539_() { return baseModel.m_7539_(); }
    /**
     * Always throws. The five-argument getQuads never calls it on this class and instead forwards
     * side requests to the wrapped model's m_213637_.
     */
    @Override public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, @Nonnull RandomSource rand) { throw new AssertionError("IBakedModel::getQuads should never be called, only IForgeBakedModel::getQuads"); }
    @Override public boolean m_7541_() { return baseModel.m_7541_(); }
    @Override public boolean m_7547_() { return baseModel.m_7547_(); }
    @Override public boolean m_7521_() { return baseModel.m_7521_(); }
    @SuppressWarnings("deprecation") @Override public TextureAtlasSprite m_6160_() { return baseModel.m_6160_(); }
    @Override public ItemOverrides m_7343_() { return baseModel.m_7343_(); }
    @Override 
    public ItemTransforms m_7442_() { return baseModel.m_7442_(); }   
    
}
