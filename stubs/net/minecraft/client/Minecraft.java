// Stand-in for Minecraft's net.minecraft.client.Minecraft: holds only what this mod calls; the host sets its level and player.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public final Options f_91066_ = new Options();
	public Screen f_91080_;
	public net.minecraft.client.gui.Gui f_91065_;
	public net.minecraft.world.phys.HitResult f_91077_;
	public final net.minecraft.client.gui.Font f_91062_ = new net.minecraft.client.gui.Font();
	private final net.minecraft.client.renderer.entity.ItemRenderer itemRenderer = new net.minecraft.client.renderer.entity.ItemRenderer();
	private final SoundManager soundManager = new SoundManager();
	private final Window window = new Window();

	public static Minecraft m_91087_() { return INSTANCE; }

	public BlockRenderDispatcher m_91289_() { return blockRenderer; }
	public SoundManager m_91106_() { return soundManager; }
	public Window m_91268_() { return window; }
	public net.minecraft.client.renderer.entity.ItemRenderer m_91291_() { return itemRenderer; }
}
