// Stand-in for Minecraft's net.minecraft.client.renderer.texture.OverlayTexture: holds only what this mod calls.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {

    public static final int f_118083_ = 655360;
    public static final int NO_OVERLAY = f_118083_;
}
