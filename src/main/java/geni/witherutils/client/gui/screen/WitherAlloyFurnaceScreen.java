/*
 * Alloy furnace GUI: draws the furnace background, two flame gauges whose height is read on each
 * frame from the block entity's TIMER field, and the title. A TexturedProgress is set to top-down
 * in the constructor. Its maximum comes from WitherAlloyFurnaceBlockEntity.cookingTotalTime and is
 * read once, when the screen is built.
 */
package geni.witherutils.client.gui.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.gui.TexturedProgress;
import geni.witherutils.common.base.BaseScreen;
import geni.witherutils.common.block.furnace.WitherAlloyFurnaceBlockEntity;
import geni.witherutils.common.inventory.container.WitherAlloyFurnaceContainer;
import geni.witherutils.registry.TextureRegistry;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class WitherAlloyFurnaceScreen extends BaseScreen<WitherAlloyFurnaceContainer> {
 
	private TexturedProgress progress = new TexturedProgress(this, 68, 37, 24, 17, TextureRegistry.PROGRESS);
	
	public WitherAlloyFurnaceScreen(WitherAlloyFurnaceContainer screenContainer, Inventory inv, Component titleIn) {
		super(screenContainer, inv, titleIn);
		
		progress.setTopDown(true);
		progress.max = WitherAlloyFurnaceBlockEntity.cookingTotalTime;		
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		int x = f_97735_ + 6;
		int y = f_97736_ + 6;
	}
	

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks){
		// The backdrop is painted before the container screen and tooltips after it, so hover text
		// stays on top.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}
	
	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		this.drawButtonTooltips(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		 drawBackground(ms, TextureRegistry.WITHERALLOYFURNACE );

		 // Each gauge is a 14-pixel-wide strip from texture column 176, as tall as the timer
		 // value, with its bottom edge fixed at f_97736_ + 49, so it grows upward. With TIMER 5 it
		 // is 5 pixels tall at y offset 44, taken from texture row 9. At 0 nothing shows, and at
		 // 14 the full strip from row 0 appears.
		 m_93228_(ms, this.f_97735_ + 55, this.f_97736_ + 49- f_97732_.blockentity.getField(WitherAlloyFurnaceBlockEntity.Fields.TIMER.ordinal()), 176, 14-f_97732_.blockentity.getField(WitherAlloyFurnaceBlockEntity.Fields.TIMER.ordinal()),14, f_97732_.blockentity.getField(WitherAlloyFurnaceBlockEntity.Fields.TIMER.ordinal()));
		 // Second gauge, identical except placed at x offset 103.
		 m_93228_(ms, this.f_97735_ + 103, this.f_97736_ + 49- f_97732_.blockentity.getField(WitherAlloyFurnaceBlockEntity.Fields.TIMER.ordinal()), 176, 14-f_97732_.blockentity.getField(WitherAlloyFurnaceBlockEntity.Fields.TIMER.ordinal()),14, f_97732_.blockentity.getField(WitherAlloyFurnaceBlockEntity.Fields.TIMER.ordinal()));
		 m_93236_(ms, f_96547_, new String("Alloy Furnace"), this.f_97735_ + 4, (this.f_97736_ + 5), 16777215);		

	}
}
