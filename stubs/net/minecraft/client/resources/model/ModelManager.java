// Stand-in for Minecraft's net.minecraft.client.resources.model.ModelManager: holds only what this mod calls.
package net.minecraft.client.resources.model;

import java.util.List;
import java.util.Random;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class ModelManager {

    private static final BakedModel MISSING_MODEL = new BakedModel() {
        public List<BakedQuad> m_6840_(BlockState state, Direction side, Random rand) { return List.of(); }
        public boolean m_7541_() { return false; }
        public boolean m_7539_() { return false; }
        public boolean m_7547_() { return false; }
        public boolean m_7521_() { return false; }
        public TextureAtlasSprite m_6160_() { return null; }
        public ItemTransforms m_7442_() { return null; }
        public ItemOverrides m_7343_() { return null; }
    };

    /**
     * Ignores the location and gives one empty model with no quads; Minecraft returns the baked
     * model.
     */
    public BakedModel getModel(ResourceLocation modelLocation) {
        return MISSING_MODEL;
    }

    /**
     * New atlas each call, not Minecraft's loaded one.
     */
    public net.minecraft.client.renderer.texture.TextureAtlas m_119428_(ResourceLocation location) {
        return new net.minecraft.client.renderer.texture.TextureAtlas(location);
    }
}
