// Stand-in for Minecraft's net.minecraft.client.renderer.ShaderInstance: holds only what this mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class ShaderInstance {

    public ShaderInstance(ResourceProvider resourceProvider, ResourceLocation name, VertexFormat format) {
    }
}
