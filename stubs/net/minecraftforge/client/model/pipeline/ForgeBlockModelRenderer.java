// Stand-in for Forge's net.minecraftforge.client.model.pipeline.ForgeBlockModelRenderer: holds only what this mod calls (inert).
package net.minecraftforge.client.model.pipeline;

public class ForgeBlockModelRenderer {
	public static void m_111000_() {}
	public static void m_111077_() {}
}
