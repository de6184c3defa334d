// Stand-in for Minecraft's net.minecraft.client.Minecraft: holds only what this mod calls; the host sets its level and player.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public final net.minecraft.client.renderer.GameRenderer f_91063_ = new net.minecraft.client.renderer.GameRenderer();
	private final net.minecraft.client.renderer.entity.ItemRenderer itemRenderer = new net.minecraft.client.renderer.entity.ItemRenderer();
	private final net.minecraft.client.renderer.ItemInHandRenderer itemInHandRenderer = new net.minecraft.client.renderer.ItemInHandRenderer();
	private final net.minecraft.client.sounds.SoundManager soundManager = new net.minecraft.client.sounds.SoundManager();

	public net.minecraft.client.renderer.entity.ItemRenderer m_91291_() { return itemRenderer; }
	public net.minecraft.client.renderer.ItemInHandRenderer m_91292_() { return itemInHandRenderer; }
	public net.minecraft.client.sounds.SoundManager m_91106_() { return soundManager; }

	public static Minecraft m_91087_() { return INSTANCE; }

	public BlockRenderDispatcher m_91289_() { return blockRenderer; }
}
