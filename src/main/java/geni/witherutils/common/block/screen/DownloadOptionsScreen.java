/*
 * Client screen for the WitherBlockEntity at a given position. It draws a textured panel with the
 * download text centred on it and offers two buttons. One writes a fixed address string into the
 * entity's string field and sends the same value to the server in a PacketTileString; the other
 * closes the screen. The block entity is looked up once, in the constructor, from the client
 * level.
 */
package geni.witherutils.common.block.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.network.PacketTileString;
import geni.witherutils.registry.PacketRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DownloadOptionsScreen extends Screen {

	private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("witherutils:textures/gui/standard_tall.png");
	private Button sendButton;
	private String downloadurl;

	public static final int WIDTH = 176;
	public static final int PADDING = 10;
	public static final int VALUE_HEIGHT = 35;
	private BlockPos pos;
	private WitherBlockEntity tile;
	private int tileFieldId;

	public DownloadOptionsScreen(Screen screen, String downloadurl, BlockPos pos, int field) {
		super(new TranslatableComponent("Download-Options"));
		this.downloadurl = downloadurl;
		this.pos = pos;
		tileFieldId = field;
		// The cast throws ClassCastException if the block entity at pos is not a
		// WitherBlockEntity, and saveValue later calls this reference directly.
		tile = (WitherBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(pos);
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		// Both buttons are 150 wide and sit 29 above the bottom edge. This one starts 155 left of
		// centre and the closing button starts 5 right of centre (-155 + 160), leaving a 10 pixel
		// gap between them.
		this.sendButton = this.m_142416_(new Button((this.f_96543_ / 2) - 155, this.f_96544_ - 29, 150, 20,
				new TranslatableComponent("SEND"), button -> saveValue()));

		this.m_142416_(new Button(this.f_96543_ / 2 - 155 + 160, this.f_96544_ - 29, 150, 20,
				CommonComponents.f_130655_, (button) -> this.f_96541_.m_91152_((Screen) null)));
	}

	@Override
	public void m_6305_(PoseStack ms, int x, int y, float f) {
		renderBg(ms, f, y, y);
		super.m_6305_(ms, x, y, f);
	}

	protected void renderBg(PoseStack ms, float partialTicks, int mouseX, int mouseY) {

		// Panel positions are centred from the screen size. For a width of 400, startX is (400 -
		// 176) / 2 = 112 and relX is (400 - 200) / 2 = 100.
		int startX = (this.f_96543_ - WIDTH) / 2;
		int startY = (this.f_96544_ - (PADDING * 10)) / 2;
		RenderSystem.m_157427_(GameRenderer::m_172817_);
		RenderSystem.m_157456_(0, GUI_TEXTURE);
		int relX = (this.f_96543_ - 200) / 2;
		int relY = (this.f_96544_ - 200) / 2;
		this.m_93228_(ms, relX, relY, 0, 0, 200, 200);
		m_93160_(ms, startX, startY, 0, 0, WIDTH, PADDING, 176, 10, 256, 256);
		m_93160_(ms, startX, startY + PADDING, 0, PADDING, WIDTH, 1, 176, VALUE_HEIGHT * 135, 256, 256);
		m_93160_(ms, startX, (startY + VALUE_HEIGHT * 135) + PADDING, 0, PADDING, WIDTH, PADDING, 176, 10, 256, 256);

		m_93236_(ms, this.f_96547_, downloadurl, this.f_96543_ / 2, this.f_96544_ / 2, 16777215);
	}

	private void saveValue() {
		// The local field is set first, then the same field id, value and position go to the
		// server, so the client copy changes without waiting on the server.
		tile.setFieldString(tileFieldId, "https://i.imgur.com/MWTmcHr.png");
		PacketRegistry.INSTANCE
				.sendToServer(new PacketTileString(tileFieldId, "https://i.imgur.com/MWTmcHr.png", pos));
	}

}
