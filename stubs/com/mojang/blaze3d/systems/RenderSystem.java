// Stand-in for Minecraft's com.mojang.blaze3d.systems.RenderSystem: holds only what this mod calls.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/**
 * Every method is empty and drops its arguments; Minecraft's RenderSystem stores render state and
 * calls OpenGL.
 */
public class RenderSystem {

    public static void m_157427_(Supplier<ShaderInstance> shader) {
    }

    public static void m_157429_(float red, float green, float blue, float alpha) {
    }

    public static void m_157456_(int unit, ResourceLocation texture) {
    }

    public static void m_69465_() {
    }

    public static void m_69472_() {
    }

    public static void m_69461_() {
    }

    public static void m_69478_() {
    }

    public static void m_69493_() {
    }

    public static void m_69482_() {
    }

    public static void m_69416_(GlStateManager.SourceFactor srcRgb, GlStateManager.DestFactor dstRgb, GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) {
    }

    public static void m_69396_(int texture) {}
    public static void m_157176_(int unit, int texture) {}
    public static void m_69424_(float red, float green, float blue, float alpha) {}
    public static void m_69464_() {}
    public static void m_69481_() {}
    public static void m_69453_() {}
}
