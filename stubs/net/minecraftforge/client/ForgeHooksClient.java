// Stand-in for Forge's net.minecraftforge.client.ForgeHooksClient: holds only what this mod calls (inert).
package net.minecraftforge.client;

import net.minecraft.client.renderer.RenderType;

public class ForgeHooksClient {
	public static void setRenderType(RenderType layer) {}
}
