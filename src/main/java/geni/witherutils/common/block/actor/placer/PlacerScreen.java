/*
 * Draws the machine screen for PlacerContainer and handles its clicks: an energy bar, four on/off
 * toggles, and hover labels read from the container's block entity. Each toggle sits at a fixed
 * 18x18 spot that appears three times: once for its overlay in m_7286_, once for its label test,
 * and once for its click test in m_6375_. Moving a button therefore means changing all three sets
 * of coordinates. A click flips the local block entity field first and then sends the field index
 * and position to the server, so the screen shows the new state without waiting for a reply.
 */
package geni.witherutils.common.block.actor.placer;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.gui.widget.EnergyBar;
import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.common.network.PacketTileData;
import geni.witherutils.common.util.UtilChat;
import geni.witherutils.registry.PacketRegistry;
import geni.witherutils.registry.TextureRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;

public class PlacerScreen extends WitherBaseScreen<PlacerContainer> {

	/**
	 * Created once in the constructor with 6400, and repositioned on every m_7856_ call.
	 */
	private EnergyBar energy;

	public PlacerScreen(PlacerContainer container, Inventory playerInventory, Component titleIn) {
		super(container, playerInventory, titleIn);
		this.energy = new EnergyBar(this, 6400);
		setHasBarEffect();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Copied after super.m_7856_ runs, because the bar holds its own guiLeft and guiTop and
		// does not read them from the screen.
		energy.guiLeft = f_97735_;
		energy.guiTop = f_97736_;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);

		// The bar effect follows requiresRedstone, which is read fresh on every frame.
		this.renderBar(ms, mouseX, mouseY, partialTicks, f_97732_.blockentity.requiresRedstone());

		m_7025_(ms, mouseX, mouseY);

		// The energy tooltip is drawn after m_7025_, so it sits on top of everything drawn before
		// it.
		energy.renderHoveredToolTip(ms, mouseX, mouseY, f_97732_.getEnergy());

	}

	protected void m_7027_(PoseStack ms, int x, int y) {
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int x, int y) {
		this.drawBackground(ms, TextureRegistry.PLACER);

		energy.draw(ms, f_97732_.getEnergy());

		// The redstone overlay shows when redstone is not required. This is the opposite sense of
		// the other three toggles, which light up when their field equals 1.
		if (!f_97732_.blockentity.requiresRedstone())
			this.drawRedstoneOnButton(ms, 151, 23);
		if (f_97732_.blockentity.getRender() == 1)
			this.drawRenderOnButton(ms, 25, 23);

		if (f_97732_.blockentity.getRange() == 1)
			this.drawRangeOnButton(ms, 25, 42);

		if (f_97732_.blockentity.getSpeed() == 1)
			this.drawSpeedOnButton(ms, 25, 61);

		// Hover labels are drawn at a fixed spot, f_97735_ + 8 and f_97736_ - 12, rather than next
		// to the cursor.
		if (m_6774_(151, 23, 18, 18, x, y))
			m_93236_(ms, f_96547_, new String(UtilChat.lang(f_97732_.blockentity.requiresRedstone() ? "gui.witherutils.reqredstone" : "gui.witherutils.reqredstonenot")), f_97735_ + 8, f_97736_ - 12, 0xFFFFFF);

		if (m_6774_(25, 23, 18, 18, x, y))
			m_93236_(ms, f_96547_, new String(UtilChat.lang(f_97732_.blockentity.getRender() == 1 ? "gui.witherutils.renderon" : "gui.witherutils.renderoff")), f_97735_ + 8, f_97736_ - 12, 0xFFFFFF);

		if (m_6774_(25, 42, 18, 18, x, y))
			m_93236_(ms, f_96547_, new String(UtilChat.lang(f_97732_.blockentity.getRange() == 1 ? "gui.witherutils.rangeon" : "gui.witherutils.rangeoff")), f_97735_ + 8, f_97736_ - 12, 0xFFFFFF);

		if (m_6774_(25, 61, 18, 18, x, y))
			m_93236_(ms, f_96547_, new String(UtilChat.lang(f_97732_.blockentity.getSpeed() == 1 ? "gui.witherutils.speedon" : "gui.witherutils.speedoff")), f_97735_ + 8, f_97736_ - 12, 0xFFFFFF);

		// The two slots at (133, 61) and (151, 61) are drawn red on every frame, whatever the
		// block entity state.
		this.drawSlotInRed(ms, 133, 61);
		this.drawSlotInRed(ms, 151, 61);

	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {

		// Each hit test mirrors a spot drawn in m_7286_. The first matching area handles the click
		// and returns true, so super never sees it.
		if (m_6774_(151, 23, 18, 18, mouseX, mouseY)) {
			// The value written is 0 or 1, worked out from the current local state; for example,
			// requiresRedstone true writes 0. The packet below carries only the field ordinal and
			// the block position, not this value.
			if (f_97732_.blockentity.requiresRedstone())
				f_97732_.blockentity.setField(PlacerBlockEntity.Fields.REDSTONE.ordinal(), 0);
			else
				f_97732_.blockentity.setField(PlacerBlockEntity.Fields.REDSTONE.ordinal(), 1);
			this.playDownSound(Minecraft.m_91087_().m_91106_());
			PacketRegistry.INSTANCE.sendToServer(new PacketTileData(PlacerBlockEntity.Fields.REDSTONE.ordinal(), f_97732_.blockentity.m_58899_()));
		} else if (m_6774_(25, 23, 18, 18, mouseX, mouseY)) {
			if (f_97732_.blockentity.getRender() == 1)
				f_97732_.blockentity.setField(PlacerBlockEntity.Fields.RENDER.ordinal(), 0);
			else
				f_97732_.blockentity.setField(PlacerBlockEntity.Fields.RENDER.ordinal(), 1);
			this.playDownSound(Minecraft.m_91087_().m_91106_());
			PacketRegistry.INSTANCE.sendToServer(new PacketTileData(PlacerBlockEntity.Fields.RENDER.ordinal(), f_97732_.blockentity.m_58899_()));
		} else if (m_6774_(25, 42, 18, 18, mouseX, mouseY)) {
			if (f_97732_.blockentity.getRange() == 1)
				f_97732_.blockentity.setField(PlacerBlockEntity.Fields.RANGE.ordinal(), 0);
			else
				f_97732_.blockentity.setField(PlacerBlockEntity.Fields.RANGE.ordinal(), 1);
			this.playDownSound(Minecraft.m_91087_().m_91106_());
			PacketRegistry.INSTANCE.sendToServer(new PacketTileData(PlacerBlockEntity.Fields.RANGE.ordinal(), f_97732_.blockentity.m_58899_()));
		} else if (m_6774_(25, 61, 18, 18, mouseX, mouseY)) {
			if (f_97732_.blockentity.getSpeed() == 1)
				f_97732_.blockentity.setField(PlacerBlockEntity.Fields.SPEED.ordinal(), 0);
			else
				f_97732_.blockentity.setField(PlacerBlockEntity.Fields.SPEED.ordinal(), 1);
			this.playDownSound(Minecraft.m_91087_().m_91106_());
			PacketRegistry.INSTANCE.sendToServer(new PacketTileData(PlacerBlockEntity.Fields.SPEED.ordinal(), f_97732_.blockentity.m_58899_()));
		} else {
			// Clicks outside the four toggles fall through to the base screen handling.
			return super.m_6375_(mouseX, mouseY, mouseButton);
		}
		return true;
	}

	public void playDownSound(SoundManager handler) {
		handler.m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12490_, 1.0F));
	}

	@Override
	protected String getBarName() {
		return "Placer";
	}

}
