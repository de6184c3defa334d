/*
 * A Forge baked model that wraps another model and, for the null-side quad request, adds the quads
 * of a second model loaded by needleModelRL. Face-specific requests and every property getter go
 * straight to the wrapped model. The extra quads are copied with their vertex positions shifted by
 * a vector, which here is (0, 0, 0) scaled by 1/16 and so stays zero. Only the four-argument
 * getQuads works, because the three-argument m_6840_ throws.
 */
package geni.witherutils.common.block;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormatElement;
import com.mojang.math.Vector3f;

import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.IModelData;
import net.minecraftforge.client.model.data.ModelDataMap;

public class WitherBricksLavaBakedModel implements BakedModel {

	public WitherBricksLavaBakedModel(BakedModel baseModel) {
		this.baseModel = baseModel;
	}
	private BakedModel baseModel;
	
	public static ResourceLocation needleTextureRL = new ResourceLocation("minecraft:block/lava_flow"); 
	public static ResourceLocation needleModelRL = new ResourceLocation("witherutils:block/stonebricks_lava_model");
	
	public static ModelDataMap getEmptyIModelData() {
		ModelDataMap.Builder builder = new ModelDataMap.Builder();
		ModelDataMap modelData = builder.build();
		return modelData;
	}
	
	@Nonnull
	@Override
	public IModelData getModelData(@Nonnull BlockAndTintGetter world, @Nonnull BlockPos pos, @Nonnull BlockState state, @Nonnull IModelData tileData)
    {
		// A fresh empty map is returned on every call and tileData is ignored, so no per-position
		// data reaches getQuads.
		ModelDataMap modelData = getEmptyIModelData();
		return modelData;
    }

	@Override
    @Nonnull
    public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, @Nonnull Random rand, @Nonnull IModelData extraData) {
		// A non-null side goes to the wrapped model's three-argument m_6840_, so the added quads
		// appear only in the null-side list.
		if (side != null) { return baseModel.m_6840_(state, side, rand); }
		return getBakedQuadsFromIModelData(state, side, rand, extraData);
    }

	private List<BakedQuad> getBakedQuadsFromIModelData(@Nullable BlockState state, Direction side, @Nonnull Random rand, @Nonnull IModelData data)
    {
		List<BakedQuad> allQuads = new LinkedList<>();
		// The wrapped model is called through the four-argument form, and the extra data is passed
		// along.
		allQuads.addAll(baseModel.getQuads(state, side, rand, data));
		// side is always null here, because getQuads reaches this path only when it is null.
		allQuads.addAll(getArrowQuads(side));
		return allQuads;
    }
	
	private List<BakedQuad> getArrowQuads(Direction whichFace) {
		Minecraft mc = Minecraft.m_91087_();
		BlockRenderDispatcher blockRendererDispatcher = mc.m_91289_();
		// The added model is looked up from the client's model manager on every call rather than
		// cached.
		BakedModel needleModel = blockRendererDispatcher.m_110907_().m_110881_().getModel(needleModelRL);
		final float CONVERT_MODEL_SPACE_TO_WORLD_SPACE = 1.0F / 16.0F;
		final Vector3f centrePos = new Vector3f(0, 0, 0);
		// 0 × 1/16 is still 0 on each axis, so the copies sit exactly where the added model places
		// them.
		centrePos.m_122261_(CONVERT_MODEL_SPACE_TO_WORLD_SPACE);
		ImmutableList.Builder<BakedQuad> retval = new ImmutableList.Builder<BakedQuad>();
		addTranslatedModelQuads(needleModel, centrePos, whichFace, retval);
		return retval.build();
	}
	
	private void addTranslatedModelQuads(BakedModel original, Vector3f translateBy, Direction whichFace, ImmutableList.Builder<BakedQuad> quadListBuilder) {
		BlockState UNUSED_BLOCKSTATE = null;
		// The added model gets a null state and a new Random, so its quads don't depend on the
		// block being drawn.
		Random random = new Random();
		List<BakedQuad> listQuads = original.m_6840_(UNUSED_BLOCKSTATE, whichFace, random);
		for (BakedQuad bakedQuad : listQuads) {
			quadListBuilder.add(getTranslatedBakedQuadCopy(bakedQuad, translateBy));
		}
	}
	
	private BakedQuad getTranslatedBakedQuadCopy(BakedQuad original, Vector3f translateBy) {
		int[] vertexData = original.m_111303_();
		// The original array is copied first, so only the copy's positions change and the source
		// quad is left untouched.
		int[] newVertexData = new int[vertexData.length];
		System.arraycopy(vertexData, 0, newVertexData, 0, newVertexData.length);
		final int vertexSizeInts = DefaultVertexFormat.f_85811_.m_86017_();
		Optional<VertexFormatElement> positionElement = DefaultVertexFormat.f_85811_.m_86023_().stream().filter(e -> VertexFormatElement.Usage.POSITION.equals(e.m_86048_())).findFirst();
		if (!positionElement.isPresent())throw new AssertionError("Position element not found");
		final int positionOffset = positionElement.get().m_86049_();
		// A quad must hold exactly four vertices of the format's size, and the position element
		// must report size 12 (three floats). Anything else stops with an AssertionError instead
		// of writing into the wrong ints.
		if (vertexData.length != 4 * vertexSizeInts)throw new AssertionError("Expected vertexdata to have size " + 4 * vertexSizeInts + " but had " + vertexData.length + " instead.");
		if (positionElement.get().m_86050_() != 12)throw new AssertionError("Vertex PositionElement didn't match expected size");
		
		// Starting at the position offset and stepping one vertex at a time visits each of the
		// four vertices. At each one, x, y and z are decoded from their raw bits, shifted and
		// re-encoded.
		for (int i = positionOffset; i < vertexData.length; i += vertexSizeInts) {
			newVertexData[i] = Float.floatToRawIntBits(Float.intBitsToFloat(vertexData[i]) + translateBy.m_122239_());
			newVertexData[i + 1] = Float.floatToRawIntBits(Float.intBitsToFloat(vertexData[i + 1]) + translateBy.m_122260_());
			newVertexData[i + 2] = Float.floatToRawIntBits(Float.intBitsToFloat(vertexData[i + 2]) + translateBy.m_122269_());
		}
		// Everything except the vertex data is carried over from the original quad.
		BakedQuad translatedCopy = new BakedQuad(newVertexData, original.m_111305_(), original.m_111306_(), original.m_173410_(), original.m_111307_());
		return translatedCopy;
	}
	
	@Override
	public boolean m_7539_() {
		return baseModel.m_7539_();
	}

	@Override
	public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, @Nonnull Random rand) { throw new AssertionError("IBakedModel::getQuads should never be called, only IForgeBakedModel::getQuads"); }

	@Override
	public boolean m_7541_() { return baseModel.m_7541_(); }

	@Override
	public boolean m_7547_() { return baseModel.m_7547_(); }

	@Override
	public boolean m_7521_() { return baseModel.m_7521_(); }

	@Override
	public TextureAtlasSprite m_6160_() { return baseModel.m_6160_(); }

	@Override
	public ItemOverrides m_7343_() { return baseModel.m_7343_(); }

	@Override
	public ItemTransforms m_7442_() { return baseModel.m_7442_(); }

}
