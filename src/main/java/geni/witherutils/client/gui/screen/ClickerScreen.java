/*
 * Clicker GUI: buttons change the block entity's CROUCH, BUTTON and SPEED fields on the client and
 * send each new value to the server in a PacketTileData. Each background pass reads the same
 * fields back to draw the current mode labels and to switch the speed arrows on or off. The block
 * entity reached through f_97732_ is the state shared by the handlers and the drawing code. Setup
 * must run before any drawing, because the background pass uses crouchButton, clickButton and both
 * speed buttons.
 */
package geni.witherutils.client.gui.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.gui.button.ButtonMachine;
import geni.witherutils.common.base.BaseScreen;
import geni.witherutils.common.block.actor.clicker.ClickerBlockEntity;
import geni.witherutils.common.inventory.container.ClickerContainer;
import geni.witherutils.common.network.PacketTileData;
import geni.witherutils.registry.PacketRegistry;
import geni.witherutils.registry.TextureRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;

public class ClickerScreen extends BaseScreen<ClickerContainer> {

	Font fontRenderer = Minecraft.m_91087_().f_91062_;
	private ButtonMachine crouchButton;
	private ButtonMachine clickButton;
	private ButtonMachine speedDownButton;
	private ButtonMachine speedUpButton;
	private Button infoButton;
	private Button helpButton;

	public ClickerScreen(ClickerContainer container, Inventory inventory, Component titleIn) {
		super(container, inventory, titleIn);
	}

	@Override
	public void m_7856_() {
	super.m_7856_();
		// The help and info buttons have empty handlers and are made inactive right after
		// creation, so they only fill the header. Every widget is placed relative to f_97735_ and
		// f_97736_, so the layout moves with the screen.
		helpButton = m_142416_(new Button(f_97735_ + 153, f_97736_ + 3, 14, 14, new TextComponent("?"),
		        button -> {
		        }));
		helpButton.f_93623_ = false;   
		infoButton = m_142416_(new Button(f_97735_ + 114, f_97736_ + 3, 38, 14, new TranslatableComponent("About"),
				button -> {
				}));
		infoButton.f_93623_ = false;

		// The local field is changed first, so the label shows the new value before the server
		// answers; the packet then carries that value and the block position. This handler only
		// adds one, e.g. 0 becomes 1, and the background pass draws any non-zero value as
		// Standing.
		crouchButton = m_142416_(new ButtonMachine(f_97735_ + 70, f_97736_ + 22, 45, 16, "Sneak", button -> {
			int field = ClickerBlockEntity.Fields.CROUCH.ordinal();
			f_97732_.blockentity.setField(field, f_97732_.blockentity.getField(field) + 1);
			PacketRegistry.INSTANCE
					.sendToServer(new PacketTileData(field, f_97732_.blockentity.getField(field), f_97732_.blockentity.m_58899_()));
		}));
		crouchButton.setTooltip("Click while Sneaking?");
		// Same pattern as Sneak, for the BUTTON field: 0 is drawn as LeftClick and any other value
		// as RightClick.
		clickButton = m_142416_(new ButtonMachine(f_97735_ + 115, f_97736_ + 22, 45, 16, "Button", button -> {
			int field = ClickerBlockEntity.Fields.BUTTON.ordinal();
			f_97732_.blockentity.setField(field, f_97732_.blockentity.getField(field) + 1);
			PacketRegistry.INSTANCE
					.sendToServer(new PacketTileData(field, f_97732_.blockentity.getField(field), f_97732_.blockentity.m_58899_()));
		}));
		clickButton.setTooltip("Switch between Right and Left Mouse Button.");

		// speed is kept between 1 and 8
		speedDownButton = m_142416_(new ButtonMachine(f_97735_ + 7, f_97736_ + 22, 20, 16, "<", button -> {
			// At speed 1 the field is left alone, but the packet is still sent, so the server
			// receives the unchanged current value.
			int field = ClickerBlockEntity.Fields.SPEED.ordinal();
			if (f_97732_.blockentity.getField(field) > 1) {
				f_97732_.blockentity.setField(field, f_97732_.blockentity.getField(field) - 1);
			}
			PacketRegistry.INSTANCE
					.sendToServer(new PacketTileData(field, f_97732_.blockentity.getField(field), f_97732_.blockentity.m_58899_()));
		}));
		speedDownButton.setTooltip("Slows down the Clicker!");
		// Mirror of the down button: at 8 nothing changes, while for e.g. 5 the field becomes 6
		// and 6 is sent.
		speedUpButton = m_142416_(new ButtonMachine(f_97735_ + 40, f_97736_ + 22, 20, 16, ">", button -> {
			int field = ClickerBlockEntity.Fields.SPEED.ordinal();
			if (f_97732_.blockentity.getField(field) < 8) {
				f_97732_.blockentity.setField(field, f_97732_.blockentity.getField(field) + 1);
			}
			PacketRegistry.INSTANCE
					.sendToServer(new PacketTileData(field, f_97732_.blockentity.getField(field), f_97732_.blockentity.m_58899_()));
		}));
		speedUpButton.setTooltip("Speeds up the Clicker!");
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks){
		// The call before super paints beneath the container screen and the call after paints over
		// it, so this order keeps tooltips on top.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}
	
	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// Only button tooltips are drawn in the label pass; all text on this screen is drawn in
		// the background method instead.
		this.drawButtonTooltips(ms, mouseX, mouseY);
	}
	
	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		return super.m_6375_(mouseX, mouseY, button);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		 partialTicks = Minecraft.m_91087_().m_91297_();
		 drawBackground(ms, TextureRegistry.CLICKER);
		
		// Hover is checked on every frame, so each label switches colour as soon as the pointer
		// enters or leaves its button.
		if (this.crouchButton.m_198029_()) {
			this.crouchButton.setFGColor(33991199);
		} else {
			this.crouchButton.setFGColor(11991199);
		}
		if (this.clickButton.m_198029_()) {
			this.clickButton.setFGColor(33991199);
		} else {
			this.clickButton.setFGColor(11991199);
		}
		
		 m_93236_(ms, f_96547_, new String("Clicker Interface"), this.f_97735_ + 8, (this.f_97736_ + 7), 16777215);	
		
		 f_96547_.m_92883_(ms, new String("Select"),
				this.f_97735_ + 70, (this.f_97736_ + 95), 3319911);
		 // Read from the field on every frame, so the text follows values from either the buttons
		 // or server packets; 0 reads Crouching and anything else reads Standing.
		 f_96547_.m_92883_(ms,
				f_97732_.blockentity.getField(ClickerBlockEntity.Fields.CROUCH.ordinal()) == 0 ? new String("Crouching") : new String("Standing"),
				this.f_97735_ + 120, (this.f_97736_ + 95), 3111111);
		
		 f_96547_.m_92883_(ms, new String("Button"),
				this.f_97735_ + 70, (this.f_97736_ + 110), 3319911);
		 f_96547_.m_92883_(ms,
				f_97732_.blockentity.getField(ClickerBlockEntity.Fields.BUTTON.ordinal()) == 0 ? new String("LeftClick") : new String("RightClick"),
				this.f_97735_ + 120, (this.f_97736_ + 110), 3111111);

		// The arrows are re-enabled or disabled on every background pass from the current value.
		// At 1 only the up arrow works, at 8 only the down arrow works, and between them both
		// work. A value below 1 or above 8 leaves one arrow in whatever state it had last.
		if (f_97732_.blockentity.getField(ClickerBlockEntity.Fields.SPEED.ordinal()) > 1) {
			speedDownButton.f_93623_ = true;
		}
		if (f_97732_.blockentity.getField(ClickerBlockEntity.Fields.SPEED.ordinal()) == 1) {
			speedDownButton.f_93623_ = false;
		}
		if(f_97732_.blockentity.getField(ClickerBlockEntity.Fields.SPEED.ordinal()) < 8) {
			speedUpButton.f_93623_ = true;
		}
		if (f_97732_.blockentity.getField(ClickerBlockEntity.Fields.SPEED.ordinal()) == 8) {
			speedUpButton.f_93623_ = false;
		}
	}
}
