/*
 * Farmer GUI: draws slot backgrounds, an energy bar and labels over the standard inventory
 * texture. It reads the block entity's inputSlots and the container's energy on every frame. Setup
 * copies the screen offsets into the energy bar and decides whether the bar is shown. Rendering
 * draws the background, then the screen, then the energy tooltip last so that it lies on top.
 */
package geni.witherutils.client.gui.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.gui.EnergyBar;
import geni.witherutils.common.base.BaseScreen;
import geni.witherutils.common.block.farmer.WitherFarmerBlockEntity;
import geni.witherutils.common.inventory.container.WitherFarmerContainer;
import geni.witherutils.common.util.UtilColor;
import geni.witherutils.registry.TextureRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(value = Dist.CLIENT)
public class WitherFarmerScreen extends BaseScreen<WitherFarmerContainer> {

	/**
	 * Bar capacity is 64 * 1000 = 64000; the value drawn comes from f_97732_.getEnergy().
	 */
	private EnergyBar energy = new EnergyBar(this, 64 * 1000);
	
	public WitherFarmerScreen(WitherFarmerContainer screenContainer, Inventory inv, Component titleIn) {
		super(screenContainer, inv, titleIn);
		// These two fields are set in the constructor, before setup runs, to 184 and 200.
		f_96543_ = 184;
		f_96544_ = 200;
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The bar keeps its own copy of the offsets, so they are refreshed each time setup runs.
		// Visibility is decided here from POWERCONF, and a value of 0 or less hides the bar.
		energy.guiLeft = f_97735_;
		energy.guiTop = f_97736_;
		energy.visible = WitherFarmerBlockEntity.POWERCONF > 0;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks){
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		// Called after the default tooltip, so the energy tooltip is painted over everything else.
		this.energy.renderHoveredToolTip(ms, mouseX, mouseY, this.f_97732_.getEnergy());
	}
	
	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		this.drawButtonTooltips(ms, mouseX, mouseY);
	}
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		drawBackground(ms, TextureRegistry.STANDARDINVENTORY);
		energy.draw(ms, f_97732_.getEnergy());
		// Slot backgrounds use offsets relative to the screen; the grey slots at 79 and 97 by 22
		// and 40 are the ones that get direction labels below.
		drawSlotHoe(ms, 43, 22);
		drawSlotFertilizer(ms, 43, 40);	
		drawSlotInGrey(ms, 79, 22);
		drawSlotInGrey(ms, 79, 40);
		drawSlotInGrey(ms, 97, 22);
		drawSlotInGrey(ms, 97, 40);
		drawSlotInGrey(ms, 133, 22);
		drawSlotInGrey(ms, 151, 22);
		drawSlotInGrey(ms, 133, 40);
		drawSlotInGrey(ms, 151, 40);
		drawSlotInGrey(ms, 133, 58);
		drawSlotInGrey(ms, 151, 58);
		
		// label the empty direction slots
		Font fr = Minecraft.m_91087_().f_91062_;
		// Labels for input slots 2 to 5 are drawn only while that slot is empty, so placing an
		// item hides its label. Each label sits 3 pixels right and 5 down from its slot, e.g. SW
		// at 82,27 for the slot at 79,22.
		if (f_97732_.blockentity.inputSlots.getStackInSlot(2).m_41619_())
			fr.m_92883_(ms, "SW", f_97735_ + 82, f_97736_ + 27, UtilColor.getARGB(1,1,0.35f,1));
		if (f_97732_.blockentity.inputSlots.getStackInSlot(3).m_41619_())
			fr.m_92883_(ms, "SE", f_97735_ + 100, f_97736_ + 27, UtilColor.getARGB(1,1,0.35f,1));
		if (f_97732_.blockentity.inputSlots.getStackInSlot(4).m_41619_())
			fr.m_92883_(ms, "NW", f_97735_ + 82, f_97736_ + 45, UtilColor.getARGB(1,1,0.35f,1));
		if (f_97732_.blockentity.inputSlots.getStackInSlot(5).m_41619_())
			fr.m_92883_(ms, "NE", f_97735_ + 100, f_97736_ + 45, UtilColor.getARGB(1,1,0.35f,1));		
		
		// The title is a translatable key coloured aqua through ChatFormatting, so it is drawn
		// with the Component overload rather than a plain String.
		MutableComponent text = new TranslatableComponent("FARMER").m_130940_(ChatFormatting.AQUA);
		this.f_96547_.m_92763_(ms, text, f_97735_ + 8, f_97736_ + 6, 9999999);
	}
}
