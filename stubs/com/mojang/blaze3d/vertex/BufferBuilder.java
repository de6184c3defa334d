// Stand-in for Minecraft's com.mojang.blaze3d.vertex.BufferBuilder: holds only what this mod calls.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

/**
 * Writes nothing: each vertex call drops its values and returns this, where Minecraft's
 * BufferBuilder fills a byte buffer.
 */
public class BufferBuilder implements VertexConsumer {

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
    }

    public void m_231175_() {
    }

    public void m_85721_() {
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        return this;
    }

    @Override
    public VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z) {
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float r, float g, float b, float a) {
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    @Override
    public VertexConsumer m_86008_(int packedOverlay) {
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int packedLight) {
        return this;
    }

    @Override
    public VertexConsumer m_85977_(Matrix3f matrix, float x, float y, float z) {
        return this;
    }

    @Override
    public void m_5752_() {
    }
}
