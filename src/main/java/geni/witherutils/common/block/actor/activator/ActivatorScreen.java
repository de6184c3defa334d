/*
 * Client screen for the activator menu. It adds two integer sliders bound to the SPEED and POWER
 * field ordinals and draws labels plus live timer and power readouts from the container's block
 * entity. Each slider row lines up with its text label at y offsets 21 and 33.
 */
package geni.witherutils.common.block.actor.activator;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.gui.GuiSliderInteger;
import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.registry.TextureRegistry;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ActivatorScreen extends WitherBaseScreen<ActivatorContainer> {

	public ActivatorScreen(ActivatorContainer container, Inventory playerInventory, Component titleIn) {
		super(container, playerInventory, titleIn);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// control slider
		int x = f_97735_ + 48;
		int y = f_97736_ + 21;
		int w = 100;
		int h = 10;
		// Each slider gets the field ordinal and the block position along with its minimum,
		// maximum and starting value. Speed spans 0 to 25, and 25 empties the 100 timer in four
		// ticks.
		int f = ActivatorBlockEntity.Fields.SPEED.ordinal();
		GuiSliderInteger speed = this.m_142416_(new GuiSliderInteger(x, y, w, h, f,
				this.f_97732_.blockentity.m_58899_(), 0, 25, this.f_97732_.blockentity.getField(f)));
		
		y = f_97736_ + 33;
		// Power spans 0 to 15 and becomes the signal strength ActivatorBlock emits while LIT is
		// on.
		f = ActivatorBlockEntity.Fields.POWER.ordinal();
		GuiSliderInteger power = this.m_142416_(new GuiSliderInteger(x, y, w, h, f,
				this.f_97732_.blockentity.m_58899_(), 0, 15, this.f_97732_.blockentity.getField(f)));
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The background draws first, then the widgets through super, then the tooltips, so
		// tooltips end up on top.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}
	
	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		this.drawButtonTooltips(ms, mouseX, mouseY);
	}
	
	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		return super.m_6375_(mouseX, mouseY, button);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		drawBackground(ms, TextureRegistry.STANDARDINVENTORY_TALL);
		this.m_93236_(ms, this.f_96547_, new String("Activator Interface"), this.f_97735_ + 8, this.f_97736_ + 7, 16777215);
		this.m_93236_(ms, this.f_96547_, new String("Speed"), this.f_97735_ + 8, this.f_97736_ + 21, 16777215);
		this.m_93236_(ms, this.f_96547_, new String("Power"), this.f_97735_ + 8, this.f_97736_ + 33, 16777215);
		
		f_96547_.m_92883_(ms, new String("Timer: "), f_97735_ + 48, f_97736_ + 49, 0x32A867);
		// The timer is read every frame from the client's block entity, whose tick also runs on
		// the client side.
		f_96547_.m_92883_(ms, new String("" + f_97732_.blockentity.getTimer()), f_97735_ + 100, f_97736_ + 49, 0x203687);
		f_96547_.m_92883_(ms, new String("Power: "), f_97735_ + 48, f_97736_ + 59, 0x32A867);
		f_96547_.m_92883_(ms, new String("" + f_97732_.blockentity.getPower()), f_97735_ + 100, f_97736_ + 59, 0x203687);

	}

	@Override
	protected String getBarName() {
		return "Activator";
	}
	
}
