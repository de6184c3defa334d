/*
 * Client GUI for entering a screen's image URL: a text box is filled from the block entity's
 * current URL, and Done or Enter copies the text into the local block entity and sends it to the
 * server as a PacketTileString. The m_90926_ setting on f_91068_ is turned on in m_7856_ and off
 * in m_7379_, so these two calls must stay paired.
 */
package geni.witherutils.common.block.smartscreen;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.client.gui.widget.TextBoxAutosave;
import geni.witherutils.common.math.Vector2i;
import geni.witherutils.common.network.PacketTileString;
import geni.witherutils.registry.PacketRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class WallScreenScreen extends WitherBaseScreen<WallScreenContainer> {

    private TextBoxAutosave txtString;

	public WallScreenScreen(WallScreenContainer container, Inventory playerInventory, Component titleIn) {
		super(container, playerInventory, titleIn);
	}

	@Override
    public void m_7856_() {
        super.m_7856_();
        // Turned back off in m_7379_ when the screen closes.
        f_96541_.f_91068_.m_90926_(true);
        txtString = new TextBoxAutosave(f_96547_, f_97735_ + 8, f_97736_ + 92, 160, f_97732_.blockentity.m_58899_(), 0);
        // Raises the text limit to 32767 characters so that long URLs fit.
        txtString.m_94199_(Short.MAX_VALUE);
        txtString.m_94144_(f_97732_.blockentity.getFieldString(0));
        this.m_142416_(txtString);

        //done link
        this.m_142416_(new Button(f_97735_ + 8, f_97736_ + 120, 160, 20, Component.m_237115_("Done"), (button) -> {
        	// The local block entity is updated as well as the server one, so the client copy
        	// matches the text at once.
        	String current = this.txtString.m_94155_();
            this.m_6262_().blockentity.setFieldString(0, current);
            PacketRegistry.INSTANCE.sendToServer(new PacketTileString(0, current, this.m_6262_().blockentity.m_58899_()));
            f_96541_.f_91074_.m_6915_();
            this.playDownSound(Minecraft.m_91087_().m_91106_());
        }));
    }

	@Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		// The bar takes the block entity's isPowered state.
		renderBar(ms, mouseX, mouseY, partialTicks, f_97732_.blockentity.isPowered());
		this.m_7025_(ms, mouseX, mouseY);
		txtString.m_6305_(ms, mouseX, mouseY, partialTicks);
    }
	
	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
	    //do not draw labels please
	}

	@Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
    	//draw text here
    	m_93236_(ms, f_96547_, new String("Enter URL to Display Image"), f_97735_ + 8, f_97736_ + 40, 0xFFFFFF);
    	m_93236_(ms, f_96547_, new String("Press Done or push Return"), f_97735_ + 8, f_97736_ + 50, 0xFFFFFF);
    }
	
	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Key 257 is Enter or Return; it does the same as the Done button, without the click
		// sound.
		if (key == 257) {
			String current = this.txtString.m_94155_();
            this.m_6262_().blockentity.setFieldString(0, current);
            PacketRegistry.INSTANCE.sendToServer(new PacketTileString(0, current, this.m_6262_().blockentity.m_58899_()));
            f_96541_.f_91074_.m_6915_();
			return true;
	    }
	    if (key == 256) // escape
	    {
	    	f_96541_.f_91074_.m_6915_();
	        return true;
	    }
	    // Other keys go to the text box only while it is focused; otherwise the base screen
	    // handles them.
	    if (this.txtString.m_93696_()) {
	    	return this.txtString.m_7933_(key, scanCode, modifiers);
	    }
	    return super.m_7933_(key, scanCode, modifiers);
	}
	
	@Override
    public void m_181908_() {
        super.m_181908_();
        // Ticks the text box each frame of the screen's tick cycle.
        txtString.m_94120_();
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // Resets the setting turned on in m_7856_ so it does not outlast this screen.
        Minecraft.m_91087_().f_91068_.m_90926_(false);
    }

	@Override
	protected String getBarName() {
		return "Wall Screen";
	}

	@Override
	protected Vector2i getBackgroundImageSize() {
		// 176 by 128 pixels, which holds the text box at y+92 and the button ending at y+140.
		return new Vector2i(176, 128);
	}

}
