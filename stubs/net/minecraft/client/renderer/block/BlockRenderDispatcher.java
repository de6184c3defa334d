// Stand-in for Minecraft's net.minecraft.client.renderer.block.BlockRenderDispatcher: holds only what this mod calls.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.ModelManager;

public class BlockRenderDispatcher {

    private final BlockModelShaper blockModelShaper = new BlockModelShaper(new ModelManager());

    public BlockModelShaper m_110907_() {
        return blockModelShaper;
    }
}
