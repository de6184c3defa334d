package geni.witherutils.client.base;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.WitherUtils;
import geni.witherutils.client.gui.button.ButtonMachine;
import geni.witherutils.common.math.Vector2i;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * The base of the machine screens: a background image of getBackgroundImageSize(), a title bar
 * named by getBarName() whose colour tells the machine's state, button and slot art drawn from
 * the shared widget sheet, and the tooltips of the {@link ButtonMachine} buttons.
 * @category Base Class
 */
public abstract class WitherBaseScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {

	/** The sheet the buttons, slot frames and bar are cut from. */
	public static final ResourceLocation WIDGETS = WitherUtils.loc("textures/gui/widgets.png");

	private boolean hasBarEffect;

	public WitherBaseScreen(T menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
	}

	@Override
	protected void m_7856_() {
		Vector2i size = getBackgroundImageSize();
		this.f_97726_ = size.x;
		this.f_97727_ = size.y;
		super.m_7856_();
	}

	/**
	 * The name shown in the title bar above the panel.
	 */
	protected String getBarName() {
		return "";
	}

	protected Vector2i getBackgroundImageSize() {
		return new Vector2i(176, 166);
	}

	/**
	 * The title bar then glows while the machine may run (state false).
	 */
	protected void setHasBarEffect() {
		this.hasBarEffect = true;
	}

	/**
	 * Draws the title bar with getBarName(); state marks it red (e.g. redstone required, slot or
	 * tank empty).
	 */
	public void renderBar(PoseStack ms, int mouseX, int mouseY, float partialTicks, boolean state) {
		RenderSystem.m_157456_(0, WIDGETS);
		this.m_93228_(ms, f_97735_, f_97736_ - 16, 0, state ? 16 : 0, f_97726_, 16);
		if (hasBarEffect && !state)
			this.m_93228_(ms, f_97735_, f_97736_ - 16, 0, 104, f_97726_, 16);
		this.f_96547_.m_92883_(ms, getBarName(), f_97735_ + 8, f_97736_ - 12, state ? 0xFF5555 : 0xFFFFFF);
	}

	public void drawBackground(PoseStack ms, ResourceLocation gui) {
		RenderSystem.m_157427_(GameRenderer::m_172817_);
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.m_157456_(0, gui);
		this.m_93228_(ms, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
	}

	/**
	 * Shows the tooltip of the hovered machine button, if any.
	 */
	public void drawButtonTooltips(PoseStack ms, int mouseX, int mouseY) {
		for (GuiEventListener child : this.m_6702_()) {
			if (child instanceof ButtonMachine button && button.m_198029_() && button.getTooltip() != null)
				this.m_96602_(ms, new TextComponent(button.getTooltip()), mouseX - f_97735_, mouseY - f_97736_);
		}
	}

	private void drawWidget(PoseStack ms, int x, int y, int u, int v, int w, int h) {
		RenderSystem.m_157456_(0, WIDGETS);
		this.m_93228_(ms, f_97735_ + x, f_97736_ + y, u, v, w, h);
	}

	public void drawRedstoneOnButton(PoseStack ms, int x, int y) { drawWidget(ms, x, y, 0, 32, 18, 18); }
	public void drawRedstoneOffButton(PoseStack ms, int x, int y) { drawWidget(ms, x, y, 18, 32, 18, 18); }
	public void drawRenderOnButton(PoseStack ms, int x, int y) { drawWidget(ms, x, y, 36, 32, 18, 18); }
	public void drawRangeOnButton(PoseStack ms, int x, int y) { drawWidget(ms, x, y, 54, 32, 18, 18); }
	public void drawSpeedOnButton(PoseStack ms, int x, int y) { drawWidget(ms, x, y, 72, 32, 18, 18); }
	public void drawAlloyOnButton(PoseStack ms, int x, int y) { drawWidget(ms, x, y, 90, 32, 18, 18); }
	public void drawUnLockedButton(PoseStack ms, int x, int y) { drawWidget(ms, x, y, 108, 32, 18, 18); }
	public void drawSlotInRed(PoseStack ms, int x, int y) { drawWidget(ms, x, y, 0, 50, 18, 18); }
	public void drawSlotInGrey(PoseStack ms, int x, int y) { drawWidget(ms, x, y, 18, 50, 18, 18); }
	public void drawSlotHoe(PoseStack ms, int x, int y) { drawWidget(ms, x, y, 54, 50, 18, 18); }
	public void drawSlotFertilizer(PoseStack ms, int x, int y) { drawWidget(ms, x, y, 72, 50, 18, 18); }
	public void drawAlloyModeSlots(PoseStack ms, int x, int y) { drawWidget(ms, x, y, 0, 68, 62, 18); }

	/** A grey frame over an inventory slot while the mouse is on it. */
	public void drawHoverGrayInventorySlot(PoseStack ms, int x, int y, int w, int h, int mouseX, int mouseY, boolean hovered) {
		if (hovered)
			drawWidget(ms, x, y, 0, 86, w, h);
	}

	/** A blue frame over an input slot while the mouse is on it. */
	public void drawHoverBlueInputSlot(PoseStack ms, int x, int y, int w, int h, int mouseX, int mouseY, boolean hovered) {
		if (hovered)
			drawWidget(ms, x, y, 24, 86, w, h);
	}

	/** A grey lock over a slot that is locked. */
	public void drawLockedGreySlot(PoseStack ms, int x, int y, int w, int h, int mouseX, int mouseY, boolean locked) {
		if (locked)
			drawWidget(ms, x, y, 36, 50, w, h);
	}

	/** A red frame over an output slot while the mouse is on it. */
	public void drawHoverRedOutputSlot(PoseStack ms, int x, int y, int w, int h, int mouseX, int mouseY, boolean hovered) {
		if (hovered)
			drawWidget(ms, x, y, 48, 86, w, h);
	}

	/**
	 * Frames every slot of the menu, hovered ones highlighted; machine slots blue, player slots grey.
	 */
	public void renderSlotColor(PoseStack ms, int mouseX, int mouseY, boolean state) {
		for (var slot : this.f_97732_.f_38839_) {
			boolean hovered = m_6774_(slot.f_40220_, slot.f_40221_, 16, 16, mouseX, mouseY);
			if (slot.f_40218_ instanceof Inventory)
				drawHoverGrayInventorySlot(ms, slot.f_40220_ - 1, slot.f_40221_ - 1, 18, 18, mouseX, mouseY, hovered);
			else
				drawHoverBlueInputSlot(ms, slot.f_40220_ - 1, slot.f_40221_ - 1, 18, 18, mouseX, mouseY, hovered || state);
		}
	}

	/**
	 * The progress icon at (x, y) of the panel, shown while the machine works.
	 */
	public void renderFadeProgress(PoseStack ms, float partialTicks, int x, int y, int mouseX, int mouseY, boolean active, ResourceLocation texture) {
		if (!active)
			return;
		RenderSystem.m_157456_(0, texture);
		m_93133_(ms, f_97735_ + x, f_97736_ + y, 0, 0, 16, 16, 16, 16);
	}

	/**
	 * The button click, played on this client only.
	 */
	public void playDownSound(SoundManager handler) {
		handler.m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12490_, 1.0F));
	}
}
