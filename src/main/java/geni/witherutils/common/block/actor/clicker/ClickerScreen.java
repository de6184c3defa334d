/*
 * Clicker settings screen: four buttons and a redstone icon change the shared block entity's
 * fields locally through setField, then send a PacketTileData holding the field id and block
 * position to the server. The background pass reads the fields back with getField. It prints
 * speed, sneak mode and mouse button, shows the POW marker, and enables or disables the speed
 * arrows at the 1 and 19 limits. A frame draws the background, the base screen, the redstone bar
 * and finally the tooltips, in that order.
 */
package geni.witherutils.common.block.actor.clicker;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.gui.button.ButtonMachine;
import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.common.network.PacketTileData;
import geni.witherutils.registry.PacketRegistry;
import geni.witherutils.registry.TextureRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;

public class ClickerScreen extends WitherBaseScreen<ClickerContainer>
{

	Font fontRenderer = Minecraft.m_91087_().f_91062_;
    
	private ButtonMachine crouchButton;
	private ButtonMachine clickButton;
	private ButtonMachine speedDownButton;
	private ButtonMachine speedUpButton;	
	protected ButtonMachine[] configButtons = new ButtonMachine[6];

    public ClickerScreen(ClickerContainer container, Inventory playerInventory, Component titleIn) {
        super(container, playerInventory, titleIn);

        setHasBarEffect();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
 
        // Adds one to CROUCH, which setField wraps (1 to 0, 0 to 1). The resulting value is read
        // back and sent so the server stores the same setting.
        crouchButton = m_142416_(new ButtonMachine(f_97735_ + 55, f_97736_ + 24, 45, 16, "Sneak", (button) -> {
        	int f = ClickerBlockEntity.Fields.CROUCH.ordinal();
            f_97732_.blockentity.setField(f, f_97732_.blockentity.getField(f) + 1);
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, this.f_97732_.blockentity.getField(f), this.f_97732_.blockentity.m_58899_()));
        }
        ));
        crouchButton.setTooltip("Click while Sneaking?");
       
        // Same toggle for BUTTON, switching between left click (0) and right click (1).
        clickButton = m_142416_(new ButtonMachine(f_97735_ + 95, f_97736_ + 24, 45, 16, "Button", (button) -> {
        	int f = ClickerBlockEntity.Fields.BUTTON.ordinal();
            f_97732_.blockentity.setField(f, f_97732_.blockentity.getField(f) + 1);
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, this.f_97732_.blockentity.getField(f), this.f_97732_.blockentity.m_58899_()));
        }
        ));
        clickButton.setTooltip("Switch between Right and Left Mouse Button.");
        
        // Lowers speed only when it is above 1 but always sends the packet, so at speed 1 the
        // server is sent 1 again.
        speedDownButton = m_142416_(new ButtonMachine(f_97735_ + 7, f_97736_ + 24, 20, 16, "<", (button) -> 
        {
        	int f = ClickerBlockEntity.Fields.SPEED.ordinal();

            if (f_97732_.blockentity.getField(f) > 1)
            	f_97732_.blockentity.setField(f, f_97732_.blockentity.getField(f) - 1);

            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, this.f_97732_.blockentity.getField(f), this.f_97732_.blockentity.m_58899_()));
        }
        ));
        speedDownButton.setTooltip("Slows down the Clicker!");
        	          
        // Raises speed only below 19, the top value setField allows: 18 becomes 19, and a further
        // press sends 19 again.
        speedUpButton = m_142416_(new ButtonMachine(f_97735_ + 30, f_97736_ + 24, 20, 16, ">", (button) ->
        {
        	int f = ClickerBlockEntity.Fields.SPEED.ordinal();

            if (f_97732_.blockentity.getField(f) < 19)
            	f_97732_.blockentity.setField(f, f_97732_.blockentity.getField(f) + 1);

            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, this.f_97732_.blockentity.getField(f), this.f_97732_.blockentity.m_58899_()));
        }
        ));
        speedUpButton.setTooltip("Speeds up the Clicker!");
        
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks)
   	{    	
        m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        // The bar is drawn with the current requiresRedstone value of the shared block entity.
        renderBar(ms, mouseX, mouseY, partialTicks, this.f_97732_.blockentity.requiresRedstone());
        m_7025_(ms, mouseX, mouseY);
    }
    
    protected void m_7027_(PoseStack ms, int mouseX, int mouseY) 
    {		
		drawButtonTooltips(ms, mouseX, mouseY);
	}

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) 
    {
    	drawBackground(ms, TextureRegistry.STANDARDINVENTORY_TALL);

    	// Hover colours are chosen again each frame from the m_198029_ result of each toggle
    	// button.
    	if (crouchButton.m_198029_())
    		crouchButton.setFGColor(33991199);
    	else
    		crouchButton.setFGColor(11991199);

    	if (clickButton.m_198029_())
    		clickButton.setFGColor(33991199);
    	else
    		clickButton.setFGColor(11991199);
    	
    	// Speed
    	f_96547_.m_92883_(ms, new String("Speed: "), f_97735_ + 10, f_97736_ + 49, 2111111);
    	// Shows the synced speed value, which setField keeps in 1..19.
    	f_96547_.m_92883_(ms, new String("" + this.f_97732_.blockentity.getField(ClickerBlockEntity.Fields.SPEED.ordinal())), f_97735_ + 45, f_97736_ + 49, 0xFFFFFF);
        
    	// POW
        if (this.f_97732_.blockentity.active)
            f_96547_.m_92883_(ms, new String("POW"), f_97735_ + 10, f_97736_ + 60, 0xFFFFFF);

        // Sneak / Stand
        f_96547_.m_92883_(ms, new String("Select"), f_97735_ + 60, f_97736_ + 49, 3319911);
        // 0 is shown as Crouching, matching the true flag that tick passes for crouch 0.
        f_96547_.m_92883_(ms, this.f_97732_.blockentity.getField(ClickerBlockEntity.Fields.CROUCH.ordinal()) == 0 ? new String("Crouching") : new String("Standing"), f_97735_ + 100, f_97736_ + 49, 2111111);
       
        // Left / Right
        f_96547_.m_92883_(ms, new String("Button"), f_97735_ + 60, f_97736_ + 60, 3319911);
        f_96547_.m_92883_(ms, this.f_97732_.blockentity.getField(ClickerBlockEntity.Fields.BUTTON.ordinal()) == 0 ? new String("LeftClick") : new String("RightClick"), f_97735_ + 100, f_97736_ + 60, 2111111);
   
        // Together the four checks enable speedDownButton only above 1 and speedUpButton only
        // below 19, so at speed 1 the down arrow is off and the up arrow is on.
        if (this.f_97732_.blockentity.getField(ClickerBlockEntity.Fields.SPEED.ordinal()) > 1)
        	speedDownButton.f_93623_ = true;
        if (this.f_97732_.blockentity.getField(ClickerBlockEntity.Fields.SPEED.ordinal()) < 2)
        	speedDownButton.f_93623_ = false;
        if (this.f_97732_.blockentity.getField(ClickerBlockEntity.Fields.SPEED.ordinal()) < 19)
        	speedUpButton.f_93623_ = true;
        if (this.f_97732_.blockentity.getField(ClickerBlockEntity.Fields.SPEED.ordinal()) >= 19)
        	speedUpButton.f_93623_ = false;
        
        // Render button
        if (this.f_97732_.blockentity.requiresRedstone())
        {
            drawRedstoneOffButton(ms, 150, 23);
        }
        else
        {
            drawRedstoneOnButton(ms, 150, 23);
        }
            
    }
    
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int mouseButton)
    {
    	// A click on the icon flips REDSTONE locally and sends only the field id and position,
    	// with no value, unlike the other buttons.
    	if (m_6774_(150, 23, 18, 18, mouseX, mouseY))
    	{
            // Flips REDSTONE between 1 and 0, based on the current requiresRedstone value.
            if (this.f_97732_.blockentity.requiresRedstone())
            	this.f_97732_.blockentity.setField(ClickerBlockEntity.Fields.REDSTONE.ordinal(), 0);
            else
            	this.f_97732_.blockentity.setField(ClickerBlockEntity.Fields.REDSTONE.ordinal(), 1);
            
            playDownSound(Minecraft.m_91087_().m_91106_());
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(ClickerBlockEntity.Fields.REDSTONE.ordinal(),this.f_97732_.blockentity.m_58899_()));
            
            return true;
    	}
    	else
    		return super.m_6375_(mouseX, mouseY, mouseButton);
    }
    
	/**
	 * Plays SoundEvents.f_12490_, the same event tick plays on each click, through the given
	 * manager.
	 */
	public void playDownSound(SoundManager manager)
	{
		manager.m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12490_, 1.0F));
	}

	@Override
	protected String getBarName() {
		return "Clicker";
	}

}
