// Stand-in for Minecraft's net.minecraft.client.Minecraft: holds only what this mod calls; the host sets its level and player, and the server player it plays as.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import com.mojang.blaze3d.platform.Window;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
	private final SoundManager soundManager = new SoundManager();
	public final net.minecraft.client.gui.Font f_91062_ = new net.minecraft.client.gui.Font();
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public final net.minecraft.client.renderer.GameRenderer f_91063_ = new net.minecraft.client.renderer.GameRenderer();
	private final net.minecraft.client.renderer.entity.ItemRenderer itemRenderer = new net.minecraft.client.renderer.entity.ItemRenderer();
	private final net.minecraft.client.renderer.ItemInHandRenderer itemInHandRenderer = new net.minecraft.client.renderer.ItemInHandRenderer();

	public net.minecraft.client.renderer.entity.ItemRenderer m_91291_() { return itemRenderer; }
	public net.minecraft.client.renderer.ItemInHandRenderer m_91292_() { return itemInHandRenderer; }
	@Nullable public Screen f_91080_;
	/** The host's loopback: the server-side player whose menus this client shows and for whom its packets arrive. */
	@Nullable public ServerPlayer serverPlayer;

	public static Minecraft m_91087_() { return INSTANCE; }
	public static Minecraft getInstance() { return m_91087_(); }
	public net.minecraft.client.renderer.entity.ItemRenderer getItemRenderer() { return m_91291_(); }
	private final net.minecraft.client.model.geom.EntityModelSet entityModels = new net.minecraft.client.model.geom.EntityModelSet();
	private final net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher blockEntityRenderDispatcher = new net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher();
	public net.minecraft.client.model.geom.EntityModelSet m_167973_() { return entityModels; }
	public net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderDispatcher; }

	public BlockRenderDispatcher m_91289_() { return blockRenderer; }
	private final net.minecraft.client.resources.model.ModelManager modelManager = new net.minecraft.client.resources.model.ModelManager();
	public net.minecraft.client.resources.model.ModelManager m_91304_() { return modelManager; }
	public SoundManager m_91106_() { return soundManager; }
	private final net.minecraft.client.renderer.texture.TextureManager textureManager = new net.minecraft.client.renderer.texture.TextureManager();
	public net.minecraft.client.renderer.texture.TextureManager m_91097_() { return textureManager; }

	/** Opens a screen at the stand-in's window size, 427 by 240 scaled pixels. */
	public void m_91152_(@Nullable Screen screen) {
		// Here a null screen simply stays null, whereas the game puts up the title screen when
		// there is no level, or the death screen when the player is dying.
		if (f_91080_ != null && f_91080_ != screen) f_91080_.m_7861_();
		f_91080_ = screen;
		if (screen != null) screen.m_6575_(this, 427, 240);
	}
	public final Options f_91066_ = new Options();
	public final KeyboardHandler f_91068_ = new KeyboardHandler();
	public final net.minecraft.client.gui.Gui f_91065_ = new net.minecraft.client.gui.Gui();
	public net.minecraft.world.phys.HitResult f_91077_;
	private final Window window = new Window();
	public Window m_91268_() { return window; }
}
