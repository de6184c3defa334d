/*
 * Draws the farmer's menu and turns clicks on its five toggle buttons into field changes sent to
 * the server. Rendering reads the block entity held by FarmerContainer directly: the energy bar,
 * fluid tank widget, redstone button, lock buttons and grey overlays for slots 2 to 5, hover
 * shading for the player slots, direction labels on empty lockable slots, and tooltips for the
 * soul bank slot and the redstone button. A click flips the field locally with setField, plays a
 * sound and sends a PacketTileData naming the field's ordinal and the block position.
 */
package geni.witherutils.common.block.farmer;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.client.gui.widget.EnergyBar;
import geni.witherutils.client.gui.widget.FluidStackWidget;
import geni.witherutils.common.math.Vector2i;
import geni.witherutils.common.network.PacketTileData;
import geni.witherutils.common.util.UtilChat;
import geni.witherutils.common.util.UtilColor;
import geni.witherutils.registry.PacketRegistry;
import geni.witherutils.registry.TextureRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;

public class FarmerScreen extends WitherBaseScreen<FarmerContainer> {
	
	private EnergyBar energy;
	public FarmerScreen(FarmerContainer container, Inventory playerInventory, Component titleIn) {
		super(container, playerInventory, titleIn);
		// guiLeft and guiTop of the bar are not set here; m_7856_ assigns them.
		this.energy = new EnergyBar(this, this.f_97732_.blockentity.getEnergyMax());

	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		
		 // The tank is passed as a method reference, so the widget reads whatever getFluidTank
		 // returns each time it uses it. Its position is 152, 45 from the same offsets the energy
		 // bar is given below.
		 m_169394_(new FluidStackWidget(this, f_97732_.blockentity::getFluidTank, f_97735_ + 152, f_97736_ + 45, 5, 35));
		 
		 // These are set after super.m_7856_(), so the bar takes the offsets that call leaves, and
		 // they are set again on every m_7856_ call.
		 energy.guiLeft = f_97735_;
		 energy.guiTop = f_97736_;
	}
	
	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);

		// Energy is read through the container, which reports 0 when the block entity has no
		// energy capability.
		energy.renderHoveredToolTip(ms, mouseX, mouseY, this.f_97732_.getEnergy());
	}
	
	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		this.drawButtonTooltips(ms, mouseX, mouseY);
	}
	
	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		this.drawBackground(ms, TextureRegistry.FARMER);
		GlStateManager.m_84318_(1.0F, 1.0F, 1.0F, 1.0F);
		GlStateManager.m_84300_(true, true, true, true);
		
		energy.draw(ms, this.f_97732_.getEnergy());
		
		// The redstone button at 151, 23 is drawn only while requiresRedstone is false. The click
		// area and the tooltip in this class use the same 18 by 18 square.
		if(!this.f_97732_.blockentity.requiresRedstone()) {
			drawRedstoneOnButton(ms, 151, 23);
		}
		
		// Each lock button is drawn beside its slot while the slot's flag is true: 12 left for the
		// west slots, 18 right for the east ones, and 3 down. Slot 2 at 44, 46 gives 32, 49, the
		// square m_6375_ tests for SW. Slot 3 at 62, 46 gives 80, 49 for SE.
		if(this.f_97732_.blockentity.isLockedSW()) {
			this.drawUnLockedButton(ms, this.f_97732_.m_38853_(2).f_40220_ - 12, this.f_97732_.m_38853_(2).f_40221_ + 3);
		}
		if(this.f_97732_.blockentity.isLockedSE()) {
			this.drawUnLockedButton(ms, this.f_97732_.m_38853_(3).f_40220_ + 18, this.f_97732_.m_38853_(3).f_40221_ + 3);
		}
		if(this.f_97732_.blockentity.isLockedNW()) {
			this.drawUnLockedButton(ms, this.f_97732_.m_38853_(4).f_40220_ - 12, this.f_97732_.m_38853_(4).f_40221_ + 3);
		}
		if(this.f_97732_.blockentity.isLockedNE()) {
			this.drawUnLockedButton(ms, this.f_97732_.m_38853_(5).f_40220_ + 18, this.f_97732_.m_38853_(5).f_40221_ + 3);
		}
		
		// All four slots get drawLockedGreySlot every frame, with the lock flag passed in rather
		// than tested here.
		this.drawLockedGreySlot(ms, this.f_97732_.m_38853_(2).f_40220_, this.f_97732_.m_38853_(2).f_40221_, 16, 16, mouseX, mouseY, this.f_97732_.blockentity.isLockedSW());
		this.drawLockedGreySlot(ms, this.f_97732_.m_38853_(3).f_40220_, this.f_97732_.m_38853_(3).f_40221_, 16, 16, mouseX, mouseY, this.f_97732_.blockentity.isLockedSE());
		this.drawLockedGreySlot(ms,this.f_97732_.m_38853_(4).f_40220_, this.f_97732_.m_38853_(4).f_40221_, 16, 16, mouseX, mouseY, this.f_97732_.blockentity.isLockedNW());
		this.drawLockedGreySlot(ms, this.f_97732_.m_38853_(5).f_40220_, this.f_97732_.m_38853_(5).f_40221_, 16, 16, mouseX, mouseY, this.f_97732_.blockentity.isLockedNE());

		this.renderBar(ms, mouseX, mouseY, partialTicks, this.f_97732_.blockentity.requiresRedstone());
		
		//skip machine slots
        for (int i = 11; i < this.f_97732_.f_38839_.size(); i++) {
        	// Starting at 11 works because FarmerContainer adds its machine slots, indices 0 to
        	// 10, before the player inventory, so this loop covers every later slot.
        	int x = this.f_97732_.m_38853_(i).f_40220_;
        	int y = this.f_97732_.m_38853_(i).f_40221_;
            this.drawHoverGrayInventorySlot(ms, x, y, 16, 16, mouseX, mouseY, this.m_6774_(x, y, 16, 16, mouseX, mouseY));
        }
        
        this.renderSlotColor(ms, mouseX, mouseY, false);
        
        GlStateManager.m_84507_();
        GlStateManager.m_84525_();
        
		
        // Labels are drawn only on empty slots. Unlike the helpers above, they take the slot
        // coordinates plus the same left and top offsets the energy bar gets: slot 2 reads SW, 3
        // SE, 4 NW and 5 NE.
        if (this.f_97732_.blockentity.getItemHandler().getStackInSlot(2).m_41619_()) {
        	this.m_93236_(ms, this.f_96547_, new String("SW"), this.f_97735_ + this.f_97732_.m_38853_(2).f_40220_ + 2, this.f_97736_ + this.f_97732_.m_38853_(2).f_40221_ + 4, UtilColor.getARGB(1.0F, 1.0F, 0.35F, 1.0F));
        }
        if (this.f_97732_.blockentity.getItemHandler().getStackInSlot(3).m_41619_()) {
        	this.m_93236_(ms, this.f_96547_, new String("SE"), this.f_97735_ + this.f_97732_.m_38853_(3).f_40220_ + 2, this.f_97736_ + this.f_97732_.m_38853_(3).f_40221_ + 4, UtilColor.getARGB(1.0F, 1.0F, 0.35F, 1.0F));
        }
        if (this.f_97732_.blockentity.getItemHandler().getStackInSlot(4).m_41619_()) {
        	this.m_93236_(ms, this.f_96547_, new String("NW"), this.f_97735_ + this.f_97732_.m_38853_(4).f_40220_ + 2, this.f_97736_ + this.f_97732_.m_38853_(4).f_40221_ + 4, UtilColor.getARGB(1.0F, 1.0F, 0.35F, 1.0F));
        }
        if (this.f_97732_.blockentity.getItemHandler().getStackInSlot(5).m_41619_()) {
        	this.m_93236_(ms, this.f_96547_, new String("NE"), this.f_97735_ + this.f_97732_.m_38853_(5).f_40220_ + 2, this.f_97736_ + this.f_97732_.m_38853_(5).f_40221_ + 4, UtilColor.getARGB(1.0F, 1.0F, 0.35F, 1.0F));
        }
        
        GlStateManager.m_84519_();
        GlStateManager.m_84513_();
        
        
    	// Tooltip lines are gathered for the soul bank square at 8, 64, added only while slot 10
    	// is empty, and for the redstone button. Both are then drawn together.
    	List<Component> list = new ArrayList<Component>();
		
		if (this.m_6774_(8, 64, 18, 18, mouseX, mouseY) && this.f_97732_.blockentity.getItemHandler().getStackInSlot(10).m_41619_()) {
			list.add(Component.m_237115_(UtilChat.lang("gui.witherutils.soulbankneeded")));
		}
		if (this.m_6774_(151, 23, 18, 18, mouseX, mouseY)) {
			list.add(Component.m_237115_(UtilChat.lang(this.f_97732_.blockentity.requiresRedstone() ? "gui.witherutils.reqredstone" : "gui.witherutils.reqredstonenot")));
		}
		this.m_96597_(ms, list, mouseX, mouseY);
	}
		
	@Override
	public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {		
		// Clicks are tested in the order redstone, SW, SE, NW, NE. Only a miss on all five reaches
		// super.m_6375_, and any hit returns true.
		if (this.m_6774_(151, 23, 18, 18, mouseX, mouseY)) {
			if(this.f_97732_.blockentity.requiresRedstone()) {
				// The local field flips at once so this screen draws the new state. The packet
				// carries only the field ordinal and the position, not the new value.
				this.f_97732_.blockentity.setField(FarmerBlockEntity.Fields.REDSTONE.ordinal(), 0);
			}
			else {
				this.f_97732_.blockentity.setField(FarmerBlockEntity.Fields.REDSTONE.ordinal(), 1);
			}
			this.playDownSound(Minecraft.m_91087_().m_91106_());
			PacketRegistry.INSTANCE.sendToServer(new PacketTileData(FarmerBlockEntity.Fields.REDSTONE.ordinal(), this.f_97732_.blockentity.m_58899_()));
		}
		else if (this.m_6774_(32, 49, 10, 10, mouseX, mouseY)) {
			// The four 10 by 10 lock squares match where m_7286_ draws the lock buttons: 32 and 80
			// across, 49 and 67 down.
			if(this.f_97732_.blockentity.isLockedSW()) {
				this.f_97732_.blockentity.setField(FarmerBlockEntity.Fields.LOCKEDSW.ordinal(), 0);
			}
			else {
				this.f_97732_.blockentity.setField(FarmerBlockEntity.Fields.LOCKEDSW.ordinal(), 1);
			}
			this.playDownSound(Minecraft.m_91087_().m_91106_());
			PacketRegistry.INSTANCE.sendToServer(new PacketTileData(FarmerBlockEntity.Fields.LOCKEDSW.ordinal(), this.f_97732_.blockentity.m_58899_()));
		}
		else if (this.m_6774_(80, 49, 10, 10, mouseX, mouseY)) {
			if(this.f_97732_.blockentity.isLockedSE()) {
				this.f_97732_.blockentity.setField(FarmerBlockEntity.Fields.LOCKEDSE.ordinal(), 0);
			}
			else {
				this.f_97732_.blockentity.setField(FarmerBlockEntity.Fields.LOCKEDSE.ordinal(), 1);
			}
			this.playDownSound(Minecraft.m_91087_().m_91106_());
			PacketRegistry.INSTANCE.sendToServer(new PacketTileData(FarmerBlockEntity.Fields.LOCKEDSE.ordinal(), this.f_97732_.blockentity.m_58899_()));
		}
		else if (this.m_6774_(32, 67, 10, 10, mouseX, mouseY)) {
			if(this.f_97732_.blockentity.isLockedNW()) {
				this.f_97732_.blockentity.setField(FarmerBlockEntity.Fields.LOCKEDNW.ordinal(), 0);
			}
			else {
				this.f_97732_.blockentity.setField(FarmerBlockEntity.Fields.LOCKEDNW.ordinal(), 1);
			}
			this.playDownSound(Minecraft.m_91087_().m_91106_());
			PacketRegistry.INSTANCE.sendToServer(new PacketTileData(FarmerBlockEntity.Fields.LOCKEDNW.ordinal(), this.f_97732_.blockentity.m_58899_()));
		}
		else if (this.m_6774_(80, 67, 10, 10, mouseX, mouseY)) {
			if(this.f_97732_.blockentity.isLockedNE()) {
				this.f_97732_.blockentity.setField(FarmerBlockEntity.Fields.LOCKEDNE.ordinal(), 0);
			}
			else {
				this.f_97732_.blockentity.setField(FarmerBlockEntity.Fields.LOCKEDNE.ordinal(), 1);
			}
			this.playDownSound(Minecraft.m_91087_().m_91106_());
			PacketRegistry.INSTANCE.sendToServer(new PacketTileData(FarmerBlockEntity.Fields.LOCKEDNE.ordinal(), this.f_97732_.blockentity.m_58899_()));
		}
		else {
			return super.m_6375_(mouseX, mouseY, mouseButton);
		}

		return true;
	}
	
    @Override
    public void playDownSound(SoundManager handler) {
        handler.m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12490_, 1.0F));
    }
    
    @Override
    protected String getBarName() {
        return "Farmer";
    }
    
    @Override
    protected Vector2i getBackgroundImageSize() {
        return new Vector2i(176, 173);
    }

}
