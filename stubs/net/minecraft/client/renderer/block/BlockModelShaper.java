// Stand-in for Minecraft's net.minecraft.client.renderer.block.BlockModelShaper: holds only what this mod calls.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.ModelManager;

public class BlockModelShaper {

    private final ModelManager modelManager;

    public BlockModelShaper(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    public ModelManager m_110881_() {
        return modelManager;
    }
}
