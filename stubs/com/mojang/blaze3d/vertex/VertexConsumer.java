// Stand-in for Minecraft's com.mojang.blaze3d.vertex.VertexConsumer: holds only what this mod calls.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

public interface VertexConsumer {

    VertexConsumer m_5483_(double x, double y, double z);

    VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z);

    VertexConsumer m_85950_(float r, float g, float b, float a);

    VertexConsumer m_6122_(int r, int g, int b, int a);

    VertexConsumer m_7421_(float u, float v);

    VertexConsumer m_86008_(int packedOverlay);

    VertexConsumer m_85969_(int packedLight);

    VertexConsumer m_85977_(Matrix3f matrix, float x, float y, float z);

    /**
     * Defaults that return this; in Minecraft's VertexConsumer this and the next are abstract.
     */
    default VertexConsumer m_7120_(int u, int v) { return this; }

    default VertexConsumer m_5601_(float x, float y, float z) { return this; }

    void m_5752_();
}
