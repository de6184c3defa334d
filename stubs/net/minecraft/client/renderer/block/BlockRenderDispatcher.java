// Stand-in for Minecraft's net.minecraft.client.renderer.block.BlockRenderDispatcher: holds only what this mod calls.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.ModelManager;

/**
 * In this stub the state is ignored and the result is always the empty model; Minecraft returns
 * each state's own model.
 */
public class BlockRenderDispatcher {

    private final BlockModelShaper blockModelShaper = new BlockModelShaper(new ModelManager());

    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();

    public net.minecraft.client.resources.model.BakedModel m_110910_(net.minecraft.world.level.block.state.BlockState state) {
        return blockModelShaper.m_110881_().getModel(null);
    }

    public ModelBlockRenderer m_110937_() {
        return modelRenderer;
    }

    public BlockModelShaper m_110907_() {
        return blockModelShaper;
    }
}
