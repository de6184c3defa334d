// Stand-in for Minecraft's net.minecraft.client.resources.model.BakedModel: holds only what this mod calls.
package net.minecraft.client.resources.model;

import java.util.List;
import java.util.Random;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.IModelData;

public interface BakedModel {

    List<BakedQuad> m_6840_(BlockState state, Direction side, Random rand);

    boolean m_7541_();

    boolean m_7539_();

    boolean m_7547_();

    boolean m_7521_();

    TextureAtlasSprite m_6160_();

    ItemTransforms m_7442_();

    ItemOverrides m_7343_();

    default List<BakedQuad> getQuads(BlockState state, Direction side, Random rand, IModelData extraData) {
        return m_6840_(state, side, rand);
    }

    default IModelData getModelData(BlockAndTintGetter level, BlockPos pos, BlockState state, IModelData modelData) {
        return modelData;
    }
}
