/*
 * Client screen for the wither screen block: it shows a URL text box filled from the block
 * entity's field 0, and a button that opens DownloadOptionsScreen. The text box is built in
 * m_7856_ and then used by rendering, key handling and the per-tick method, so all of those depend
 * on m_7856_ having run first. The call m_90926_(true) made during setup is paired with
 * m_90926_(false) in m_7379_, so the two must stay together.
 */
package geni.witherutils.common.block.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.gui.TextBoxAutosave;
import geni.witherutils.common.base.BaseScreen;
import geni.witherutils.registry.TextureRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;

import org.lwjgl.glfw.GLFW;

public class WitherScreenScreen extends BaseScreen<WitherScreenContainer> {
	
	 /**
	  * Null until m_7856_ assigns it.
	  */
	 private TextBoxAutosave value;
	 
	public WitherScreenScreen(WitherScreenContainer container, Inventory playerInventory, Component titleIn) {
		
		super(container, playerInventory, titleIn);

        this.setHasBarEffect();
	}
	
	 @Override
	 public void m_7856_() {
	        super.m_7856_();       
	        // The lambda reads value when the button is pressed, not when the button is built, so
	        // it sees the text box assigned a few lines below. Its last argument is the length of
	        // the stored field 0 string, not of the text currently typed.
	        this.m_142416_(new Button(0, 0, 150, 20, new TranslatableComponent("OPTIONS"), button -> this.f_96541_.m_91152_(new DownloadOptionsScreen(this, value.m_94155_(), this.f_97732_.blockentity.m_58899_(), this.f_97732_.blockentity.getFieldString(0).length()))));

	        
	        f_96541_.f_91068_.m_90926_(true);
	        
	        // The box sits 72 and 24 pixels inside the f_97735_/f_97736_ origin and is 75 wide; it
	        // gets the block position and field index 0.
	        this.value = new TextBoxAutosave(
	                f_96547_,
	                this.f_97735_ + 72,
	                this.f_97736_ + 24,
	                75,
	                this.f_97732_.blockentity.m_58899_(),
	                0);

	        
	        this.value.m_94199_(32767);
	        this.value.m_94144_(this.f_97732_.blockentity.getFieldString(0));
	        this.m_142416_(this.value);
	        
	    }
	    
	    @Override
	    public void m_6305_(PoseStack pPoseStack, int mouseX, int mouseY, float partialTicks) {
	    	
	        // Steps run in a fixed order: m_7333_, then the base class, then the bar, then
	        // m_7025_, and the text box comes last.
	        this.m_7333_(pPoseStack);
	        super.m_6305_(pPoseStack, mouseX, mouseY, partialTicks);
	        this.renderBar(pPoseStack, mouseX, mouseY, partialTicks, true);
	        this.m_7025_(pPoseStack, mouseX, mouseY);
	        this.value.m_6305_(pPoseStack, mouseX, mouseY, partialTicks);
	        
	    }

	    @Override
	    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
	        // Escape is checked before focus, so it is sent to m_6915_ on f_91074_ and reported as
	        // handled even while the text box is focused.
	        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
	            this.f_96541_.f_91074_.m_6915_();
	            return true;
	        }
	        
	         // While m_93696_ is true, the text box's answer is returned as is, so keys it rejects
	         // never reach the base class.
	         if (this.value.m_93696_()) {
	            return this.value.m_7933_(keyCode, scanCode, modifiers);
	        }
	        
	        return super.m_7933_(keyCode, scanCode, modifiers);
	    }
	    
	     @Override
	    public void m_181908_() {
	        super.m_181908_();
	        this.value.m_94120_();
	        
	    }
	     
	      @Override
	    public void m_7379_() {
	        super.m_7379_();
	        // Reverses the m_90926_(true) call from m_7856_.
	        Minecraft.m_91087_().f_91068_.m_90926_(false); 
	    }

	    @Override
	    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {}
	    
	    @Override
	    protected void m_7286_(PoseStack pPoseStack, float pPartialTicks, int pMouseX, int pMouseY) {
	    
	 		drawBackground(pPoseStack, TextureRegistry.STANDARDINVENTORY_TALL);
	    	
	    	 // White text at y offset 28 lines up with the text box placed at offset 24.
	    	 m_93236_(pPoseStack, f_96547_, new String("URL:"), f_97735_+8, f_97736_+28, 0xFFFFFF);
	    	 
	    	 this.value.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTicks);
	    	 
	       
	    }
	    
		@Override
		protected String getBarName() {
			return "Screen";
		}

}
