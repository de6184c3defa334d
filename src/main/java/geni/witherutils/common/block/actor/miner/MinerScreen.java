/*
 * Shows the miner's GUI: background, energy bar, and four 18×18 toggle buttons for redstone,
 * render preview, range and speed. Hovering a button shows its current state above the panel.
 * Clicking one flips the matching block-entity field between 0 and 1 on the client at once, plays
 * a click sound, and sends the field index and block position to the server. Button positions are
 * repeated as literals in the draw, hover and click code, so they must be changed together.
 */
package geni.witherutils.common.block.actor.miner;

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

public class MinerScreen extends WitherBaseScreen<MinerContainer>{
	/**
	 * The energy bar is built with 6400 and is told the panel position in init.
	 */
	private EnergyBar energy = new EnergyBar(this, 6400);

	public MinerScreen(MinerContainer container, Inventory playerInventory, Component titleIn) {
		super(container, playerInventory, titleIn);
        setHasBarEffect();
	}

	@Override	
	public void m_7856_()
	{
		// Copies the panel's left and top only after super has set them, so the bar is drawn and
		// hit-tested where the panel actually is.
		super.m_7856_();
		energy.guiLeft = f_97735_;
		energy.guiTop = f_97736_;

	}

	@Override
	public void m_6305_(PoseStack matrix, int mouseX, int mouseY, float partialTicks) {
		// Darkens the world behind the panel first, then lets super draw the background and slots.
		m_7333_(matrix);
		super.m_6305_(matrix, mouseX, mouseY, partialTicks);
		renderBar(matrix, mouseX, mouseY, partialTicks, this.f_97732_.blockentity.requiresRedstone());
		
		// The text displayed when hovering over tooltip area
		
		m_7025_(matrix, mouseX, mouseY);
		// The energy tooltip comes after the regular one so it is drawn on top when the mouse is
		// over the bar.
		energy.renderHoveredToolTip(matrix, mouseX, mouseY, this.f_97732_.getEnergy());
	}
	
	/**
	 * Left empty so no title or inventory labels are drawn.
	 */
	@Override
	protected void m_7027_(PoseStack matrixStack, int mouseX, int mouseY)
	{
	}
	
	@Override
	protected void m_7286_(PoseStack matrixStack, float partialTicks, int x, int y) {
		this.drawBackground(matrixStack, TextureRegistry.MINER);
		energy.draw(matrixStack, this.f_97732_.getEnergy());
		// The redstone button shows as lit when redstone is NOT required. The other three show as
		// lit when their value is exactly 1.
		if(!this.f_97732_.blockentity.requiresRedstone()) {this.drawRedstoneOnButton(matrixStack, 132+19, 23);}
		if(this.f_97732_.blockentity.getRender() == 1) {this.drawRenderOnButton(matrixStack, 6+19, 23);}
		if(this.f_97732_.blockentity.getRange() == 1) {this.drawRangeOnButton(matrixStack, 6+19, 42);}	
		if(this.f_97732_.blockentity.getSpeed() == 1) {this.drawSpeedOnButton(matrixStack, 6+19, 61);}	

	// Hover text is drawn at a fixed spot 12 pixels above the panel, in white (0xFFFFFF),
	// whichever button is hovered.
	if (m_6774_(132+19, 23, 18, 18, x, y))
	{m_93236_(matrixStack, this.f_96547_, new String(UtilChat.lang(this.f_97732_.blockentity.requiresRedstone()? "gui.witherutils.reqredstone" : "gui.witherutils.reqredstonenot")), this.f_97735_ + 8, this.f_97736_ -12, 16777215);}

	if (m_6774_(6+19, 23, 18, 18, x, y))
	{m_93236_(matrixStack, this.f_96547_, new String(UtilChat.lang(this.f_97732_.blockentity.getRender() == 1 ? "gui.witherutils.renderon" : "gui.witherutils.renderoff")), this.f_97735_ + 8, this.f_97736_ -12, 16777215);}

	if (m_6774_(6+19, 42, 18, 18, x, y))
	{m_93236_(matrixStack, this.f_96547_, new String(UtilChat.lang(this.f_97732_.blockentity.getRange() == 1 ? "gui.witherutils.rangeon" : "gui.witherutils.rangeoff")), this.f_97735_ + 8, this.f_97736_ -12, 16777215);}

	if (m_6774_(6+19, 61, 18, 18, x, y))
	{m_93236_(matrixStack, this.f_96547_, new String(UtilChat.lang(this.f_97732_.blockentity.getSpeed() == 1 ? "gui.witherutils.speedon" : "gui.witherutils.speedoff")), this.f_97735_ + 8, this.f_97736_ -12, 16777215);}

	}


	
	@Override
    protected String getBarName() {
        return "Miner";
    }
	
	@Override
	public boolean m_6375_(double x, double y, int key) {
        // Returns true for any button click so the click stops here; only clicks outside the four
        // buttons reach super.
        if (this.m_6774_(132+19, 23, 18, 18, x, y)) {
	          if(this.f_97732_.blockentity.requiresRedstone())
	          {
	        	  // The local field is set first so the button redraws at once. The packet carries
	        	  // only the field index and position, not the new value.
	        	  this.f_97732_.blockentity.setField(MinerBlockEntity.Fields.REDSTONE.ordinal(), 0);
	          }
	          else
	          {
	        	  this.f_97732_.blockentity.setField(MinerBlockEntity.Fields.REDSTONE.ordinal(), 1);
	          }
	          playDownSound(Minecraft.m_91087_().m_91106_());
	          PacketRegistry.INSTANCE.sendToServer(new PacketTileData(MinerBlockEntity.Fields.REDSTONE.ordinal(), f_97732_.blockentity.m_58899_()));
        }   
        else if (this.m_6774_(6+19, 23, 18, 18, x, y)) {
	          if(this.f_97732_.blockentity.getRender() == 1)
	          {
	        	  this.f_97732_.blockentity.setField(MinerBlockEntity.Fields.RENDER.ordinal(), 0);
	          }
	          else
	          {
	        	  this.f_97732_.blockentity.setField(MinerBlockEntity.Fields.RENDER.ordinal(), 1);
	          }
	          playDownSound(Minecraft.m_91087_().m_91106_());
	          PacketRegistry.INSTANCE.sendToServer(new PacketTileData(MinerBlockEntity.Fields.RENDER.ordinal(), f_97732_.blockentity.m_58899_()));
        }
        else if (this.m_6774_(6+19, 42, 18, 18, x, y)) {
	          if(this.f_97732_.blockentity.getRange() == 1)
	          {
	        	  this.f_97732_.blockentity.setField(MinerBlockEntity.Fields.RANGE.ordinal(), 0);
	          }
	          else
	          {
	        	  this.f_97732_.blockentity.setField(MinerBlockEntity.Fields.RANGE.ordinal(), 1);
	          }
	          playDownSound(Minecraft.m_91087_().m_91106_());
	          PacketRegistry.INSTANCE.sendToServer(new PacketTileData(MinerBlockEntity.Fields.RANGE.ordinal(), f_97732_.blockentity.m_58899_()));
        }
        else if (this.m_6774_(6+19, 61, 18, 18, x, y)) {
	          if(this.f_97732_.blockentity.getSpeed() == 1)
	          {
	        	  this.f_97732_.blockentity.setField(MinerBlockEntity.Fields.SPEED.ordinal(), 0);
	          }
	          else
	          {
	        	  this.f_97732_.blockentity.setField(MinerBlockEntity.Fields.SPEED.ordinal(), 1);
	          }
	          playDownSound(Minecraft.m_91087_().m_91106_());
	          PacketRegistry.INSTANCE.sendToServer(new PacketTileData(MinerBlockEntity.Fields.SPEED.ordinal(), f_97732_.blockentity.m_58899_()));
      }
        else {
            return super.m_6375_(x, y, key);
        }
        return true;
        
    }
	
    /**
     * Plays the click sound at pitch 1.0 through the given sound manager.
     */
    public void playDownSound(SoundManager handler)
    {
        handler.m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12490_, 1.0F));

    }
}
