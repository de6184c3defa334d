/*
 * Online GUI with one text box bound to the block entity's string field 0. The box starts out
 * holding that stored string and is given the block position and index 0. The background pass then
 * draws the header, the PlayerName label and the box itself. Setup must run first, because the
 * background pass uses txtString.
 */
package geni.witherutils.client.gui.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.gui.widget.TextBoxAutosave;
import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.common.block.actor.online.OnlineContainer;
import geni.witherutils.registry.TextureRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;

public class OnlineScreen extends WitherBaseScreen<OnlineContainer> {

	Font fontRenderer = Minecraft.m_91087_().f_91062_;
	private TextBoxAutosave txtString;
	private Button infoButton;
	private Button helpButton;

	public OnlineScreen(OnlineContainer container, Inventory inventory, Component titleIn) {
		super(container, inventory, titleIn);
	}

	@Override
	public void m_7856_() {
	super.m_7856_();
		// The help and info buttons get no-op handlers and are disabled, so they appear in the
		// header but never react.
		helpButton = m_142416_(new Button(f_97735_ + 153, f_97736_ + 3, 14, 14, new TextComponent("?"),
		        button -> {
		        }));
		helpButton.f_93623_ = false;   
		infoButton = m_142416_(new Button(f_97735_ + 114, f_97736_ + 3, 38, 14, new TranslatableComponent("About"),
				button -> {
				}));
		infoButton.f_93623_ = false;
		
		// Index 0 here matches the getFieldString(0) call below, which fills the box with the
		// stored text before it is added as a widget.
		txtString = new TextBoxAutosave(f_96547_, f_97735_ + 72, f_97736_ + 24, 95,
				f_97732_.blockentity.m_58899_(),0);
		txtString.m_94144_(f_97732_.blockentity.getFieldString(0));
		this.m_142416_(txtString);		
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks){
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
		 // The CLICKER texture is reused as this screen's background.
		 drawBackground(ms, TextureRegistry.CLICKER);		
		 m_93236_(ms, f_96547_, new String("Online Interface"), this.f_97735_ + 8, (this.f_97736_ + 7), 16777215);		 
		 m_93236_(ms, f_96547_, new String("PlayerName:"), this.f_97735_ + 8, (this.f_97736_ + 28), 16777215);
		 // The box is drawn here, after the labels, so it sits over the background texture.
		 txtString.m_6305_(ms, mouseX, mouseY, partialTicks);		 
	}
}
