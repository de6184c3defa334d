// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer: holds only what this mod calls.
package net.minecraft.client.renderer;

public class GameRenderer {
    private final net.minecraft.client.Camera mainCamera = new net.minecraft.client.Camera();

    public net.minecraft.client.Camera m_109153_() {
        return mainCamera;
    }

    /**
     * These getters always give null here, unlike Minecraft's, which give its loaded shaders.
     */
    public static ShaderInstance m_172817_() {
        return null;
    }

    public static ShaderInstance m_172811_() {
        return null;
    }

    public static ShaderInstance m_172820_() {
        return null;
    }
}
