// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer: holds only what this mod calls.
package net.minecraft.client.renderer;

public class GameRenderer {

    public static ShaderInstance m_172817_() {
        return null;
    }

    public static ShaderInstance m_172811_() {
        return null;
    }
}
