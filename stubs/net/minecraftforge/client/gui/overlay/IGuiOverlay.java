// Stand-in for Forge's net.minecraftforge.client.gui.overlay.IGuiOverlay: holds only what this mod calls.
package net.minecraftforge.client.gui.overlay;

import com.mojang.blaze3d.vertex.PoseStack;

public interface IGuiOverlay {
	void render(ForgeGui gui, PoseStack poseStack, float partialTick, int screenWidth, int screenHeight);
}
