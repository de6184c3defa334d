// Stand-in for Minecraft's com.mojang.blaze3d.platform.GlStateManager: holds only what this mod calls.
package com.mojang.blaze3d.platform;

/**
 * Every method is empty and makes no OpenGL call, unlike Minecraft's GlStateManager.
 */
public class GlStateManager {

    public static void m_84384_(int target, int pname, int param) {
    }

    public static void m_84094_() {
    }

    public static void m_84519_() {
    }

    public static void m_84318_(float red, float green, float blue, float alpha) {
    }

    public static void m_84300_(boolean red, boolean green, boolean blue, boolean alpha) {
    }

    public static void m_84507_() {
    }

    public static void m_84513_() {
    }

    public static void m_84525_() {
    }

    public static void m_84298_(boolean flag) {
    }

    public enum SourceFactor {
        SRC_ALPHA, ONE
    }

    public enum DestFactor {
        ONE, ZERO, ONE_MINUS_SRC_ALPHA
    }
}
