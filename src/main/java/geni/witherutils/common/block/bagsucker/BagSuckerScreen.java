/*
 * Draws the container screen for the bag sucker: background, slot highlights, a status label and
 * an optional animated bar. While slot 0 holds an item, the bar's speed grows each frame up to a
 * cap, and otherwise it decays. Once the speed passes 18, the inner slots of the item in slot 0
 * are drawn as ghost items that slide with the bar. The speed lives in fields, so it carries
 * across frames and changes once per background draw.
 */
package geni.witherutils.common.block.bagsucker;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.common.base.BaseScreen;
import geni.witherutils.common.math.Vector2i;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.registry.TextureRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class BagSuckerScreen extends BaseScreen<BagSuckerContainer>{

    /**
     * Upper limit of currentSpeed, in pixels. It equals the bar texture's height, so at the cap
     * the bar is shifted by its whole height.
     */
    private float maxTransform = 27F;
    /**
     * Added to currentSpeed on each frame while slot 0 holds an item. Starting from 0, 15 frames
     * give 18.75, which passes the ghost-item threshold, and the 22nd frame hits the cap of 27.
     */
    private float acceleration = 1.25F;
    @OnlyIn(Dist.CLIENT)
	public float prevBarTransformation;
    @OnlyIn(Dist.CLIENT)
	public float barTransformation;
    @OnlyIn(Dist.CLIENT)
	private float currentSpeed;
	
	public BagSuckerScreen(BagSuckerContainer container, Inventory playerInventory, Component titleIn) {
		super(container, playerInventory, titleIn);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The base render runs between these two extra passes, so the final tooltip pass lands on
		// top of everything else.
		m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		drawButtonTooltips(ms, mouseX, mouseY);		
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {	
		// Draw order matters: the sliding bar goes first, then the background texture, then the
		// bar overlay, and each later draw lands over the earlier ones.
		this.renderSlidingBar(ms, partialTicks, mouseY, mouseY);
		drawBackground(ms, TextureRegistry.BAGSUCKERREFILLER);
		// The last argument is true when slot 0 is empty.
		this.renderBar(ms, mouseX, mouseY, partialTicks, !f_97732_.m_38853_(0).m_6657_());
		
		// Slot 0 is left out here; it gets the blue highlight below, and only while it holds an
		// item.
		for (int i = 1; i < f_97732_.f_38839_.size(); i++) {
			int x = f_97732_.m_38853_(i).f_40220_;
			int y = f_97732_.m_38853_(i).f_40221_;
			boolean hovering = m_6774_(x, y, 16, 16, mouseX, mouseY);

			drawHoverGrayInventorySlot(ms, x, y, 16, 16, mouseX, mouseY, hovering);
		}
		if(f_97732_.m_38853_(0).m_6657_()) {
			drawHoverBlueInputSlot(ms, f_97732_.m_38853_(0).f_40220_, f_97732_.m_38853_(0).f_40221_, 16, 16, mouseX, mouseY, m_6774_(f_97732_.m_38853_(0).f_40220_, f_97732_.m_38853_(0).f_40221_, 16, 16, mouseX, mouseY));	
		}
		renderSlotColor(ms, mouseX, mouseY, false);
		 
		// The label and its colour depend on slot 0 of the block entity's own item handler, not on
		// the container slot checked elsewhere.
		f_96547_.m_92883_(ms, !f_97732_.blockentity.getItemHandler().getStackInSlot(0).m_41619_() ? new String("Ready!") : new String("Filter") , f_97735_  + 29, f_97736_ + 28, !f_97732_.blockentity.getItemHandler().getStackInSlot(0).m_41619_() ? 1551111 : 3111111);		        		      
	}

    @SuppressWarnings("resource")
	public void renderSlidingBar(PoseStack ms, float partialTicks, int mouseX, int mouseY) {    	
    	// The whole animation, including the speed update, runs only when the gui effects config
    	// option is on.
    	if(ConfigHandler.COMMON.guieffects.get()) { 		
		prevBarTransformation = barTransformation;
    	if(f_97732_.m_38853_(0).m_6657_()) {
    		// While slot 0 is empty, the speed instead shrinks by 5% per frame. From the cap of
    		// 27, it falls below 18 after 8 frames (27 × 0.95^8 ≈ 17.9).
    		currentSpeed += acceleration;
            if (currentSpeed > maxTransform)
                currentSpeed = maxTransform;
        }
    	else
            currentSpeed *= 0.95F;
    	barTransformation += currentSpeed;
    	
    	if (currentSpeed > 18){
		    this.hoverAndShowFilter(ms, partialTicks, mouseY, mouseY);	
		}
    	final Minecraft mc = Minecraft.m_91087_();
        ms.m_85836_();
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157456_(0, TextureRegistry.ANIMATEDBAR);
        // Moves the bar up by the current speed.
        ms.m_85837_(0, 0 - currentSpeed, 0);    	        
        RenderSystem.m_157429_(1F, 1F, 1F, 1F);
        m_93133_(ms, f_97735_ + 0, f_97736_ + 0, 0.0F, 0.0F, 176, 27, 176, 27);
        ms.m_85849_();
    	}
    }
    
    protected void hoverAndShowFilter(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		if(f_97732_.m_38853_(0).m_6657_()) {	
			  // The item in slot 0 is asked for an item-handler capability. Items without one give
			  // null, and then nothing is drawn.
			  IItemHandler myFilter = f_97732_.blockentity.getItemHandler().getStackInSlot(0).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).<IItemHandler>map((h) -> (IItemHandler)h).orElse((IItemHandler)null);
			if (myFilter != null) {
			     for (int i = 0; i < myFilter.getSlots(); i++) {
			          // Ghost items sit 18 pixels apart starting 7 pixels in, and rise by the same
			          // currentSpeed as the bar.
			          ItemStack stack = myFilter.getStackInSlot(i);
			          // draw the ghost items
			          Minecraft.m_91087_().m_91291_().m_115203_(stack, this.f_97735_ + 7 + i * 18, this.f_97736_ + 5 - (int) currentSpeed);
			     }
			 }
		}
	}
    
	@Override
    protected String getBarName() {
	    return "BagSucker";
	}

    @Override
    protected Vector2i getBackgroundImageSize() {
	    return new Vector2i(176, 133);
	}	
}
