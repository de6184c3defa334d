/*
 * Draws the alloy furnace GUI and turns clicks on its two toggle buttons into field changes that
 * are sent to the server. All drawing reads the container's block entity. Its MODE field chooses
 * between two layouts. Mode 1 shows three highlighted input slots and the alloy button. Any other
 * mode shows a single input slot. The redstone flag, timer and energy drive the redstone button,
 * the progress arrow and the energy bar. A click on the redstone or mode rectangle flips that
 * field locally, plays the click sound and sends a PacketTileData. Hovering over those same
 * rectangles, or over the empty soul bank slot, fills the tooltip list.
 */
package geni.witherutils.common.block.furnace.alloy;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.client.gui.widget.EnergyBar;
import geni.witherutils.common.math.Vector2i;
import geni.witherutils.common.network.PacketTileData;
import geni.witherutils.common.util.UtilChat;
import geni.witherutils.registry.PacketRegistry;
import geni.witherutils.registry.TextureRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class AlloyFurnaceScreen extends WitherBaseScreen<AlloyFurnaceContainer> {
    /**
     * The bar's capacity is read once, when the screen is built, from the block entity's energy
     * maximum. Its position stays unset until m_7856_ copies it in.
     */
    private EnergyBar energy = new EnergyBar(this, f_97732_.blockentity.getEnergyMax());

    public AlloyFurnaceScreen(AlloyFurnaceContainer screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // The bar draws relative to these offsets, so they are copied again each time m_7856_ runs
        // rather than fixed at construction.
        energy.guiLeft = f_97735_;
        energy.guiTop = f_97736_;        
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
    
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);      
      
        m_7025_(ms, mouseX, mouseY);
        
        // The energy tooltip is drawn after the m_7025_ pass and uses the container's current
        // energy value.
        energy.renderHoveredToolTip(ms, mouseX, mouseY, this.f_97732_.getEnergy());
       
        // floating hint over the empty soul bank slot
        if(!this.f_97732_.m_38853_(4).m_6657_()) {
     
            // A push/pop pair wraps the translate so the bobbing offset does not shift anything
            // drawn later.
            ms.m_85836_();
            RenderSystem.m_157427_(GameRenderer::m_172817_);
            RenderSystem.m_157456_(0, TextureRegistry.BAREFFECT2);
         
            // Adding partialTicks to the game time gives a clock that moves smoothly between
            // ticks.
            float time = this.f_97732_.blockentity.m_58904_().m_46467_() + partialTicks;
            
            // sin(time/8)/10 ranges from -0.1 to 0.1, and one cycle takes 16π, about 50 ticks.
            // After the ×35 below, the hint moves up and down by up to 3.5 pixels.
            double offset = Math.sin((double) time * 1.0 / 8.0) / 10.0;
                
            ms.m_85837_(0, 0 + (offset) * 35, 0);
         
            // This draws a 12×22 texture region at 10 pixels right of and 45 pixels below the
            // GUI's top-left corner.
            m_93133_(ms, f_97735_ + 10, f_97736_ + 45, 0, 0, 12, 22, 12, 22);
            
            ms.m_85849_();
        }   
    }

    protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
        drawButtonTooltips(ms, mouseX, mouseY);
    }

    //background
    @Override
    protected void m_7286_(PoseStack matrix, float f, int x, int y) {      
       
        drawBackground(matrix, TextureRegistry.ALLOYFURNACE);
        energy.draw(matrix, this.f_97732_.getEnergy());     
        
        // The button gets its "on" overlay only while redstone is not required, which matches the
        // reqredstonenot tooltip.
        if (!this.f_97732_.blockentity.requiresRedstone()) {
          drawRedstoneOnButton(matrix, 151, 23);
        }

        // The arrow is placed 8 pixels right of output slot 3's x, at y 55. The last flag tells it
        // whether the timer is running.
        this.renderFadeProgress(matrix, f, f_97732_.m_38853_(3).f_40220_ + 8, 55, x, y,
                this.f_97732_.blockentity.getTimer() > 0, TextureRegistry.PROGRESS_SMELT);

        this.renderBar(matrix, x, y, f, this.f_97732_.blockentity.requiresRedstone());

        //draw slots
        if (this.f_97732_.blockentity.getField(AlloyFurnaceBlockEntity.Fields.MODE.ordinal()) == 1) {
            this.drawAlloyModeSlots(matrix, 57, 26);
            this.drawAlloyOnButton(matrix, 151, 45);

            this.drawHoverBlueInputSlot(matrix, f_97732_.m_38853_(0).f_40220_, f_97732_.m_38853_(0).f_40221_, 16, 16,
                    x, y, m_6774_(f_97732_.m_38853_(0).f_40220_, f_97732_.m_38853_(0).f_40221_, 16, 16, x, y));

            this.drawHoverBlueInputSlot(matrix, f_97732_.m_38853_(1).f_40220_, f_97732_.m_38853_(1).f_40221_, 16, 16,
                    x, y, m_6774_(f_97732_.m_38853_(1).f_40220_, f_97732_.m_38853_(1).f_40221_, 16, 16, x, y));

            this.drawHoverBlueInputSlot(matrix, f_97732_.m_38853_(2).f_40220_, f_97732_.m_38853_(2).f_40221_, 16, 16,
                    x, y, m_6774_(f_97732_.m_38853_(2).f_40220_, f_97732_.m_38853_(2).f_40221_, 16, 16, x, y));

            // The output highlight is a 23×20 box that starts 4 pixels left of and 2 pixels above
            // slot 3. It is larger than the 16×16 input boxes.
            this.drawHoverRedOutputSlot(matrix,
                    f_97732_.m_38853_(3).f_40220_ - 4, f_97732_.m_38853_(3).f_40221_ - 2, 23, 20,
                    x, y, m_6774_(f_97732_.m_38853_(3).f_40220_ - 4, f_97732_.m_38853_(3).f_40221_ - 2, 23, 20, x, y));

        }
        else {
            this.drawHoverBlueInputSlot(matrix, f_97732_.m_38853_(1).f_40220_, f_97732_.m_38853_(1).f_40221_, 16, 16,
                    x, y, m_6774_(f_97732_.m_38853_(1).f_40220_, f_97732_.m_38853_(1).f_40221_, 16, 16, x, y));

            this.drawHoverRedOutputSlot(matrix,
                    f_97732_.m_38853_(3).f_40220_ - 4, f_97732_.m_38853_(3).f_40221_ - 2, 23, 20,
                    x, y, m_6774_(f_97732_.m_38853_(3).f_40220_ - 4, f_97732_.m_38853_(3).f_40221_ - 2, 23, 20, x, y));
        }
        int xDPos, yDPos;

        // Every slot from index 5 to the end gets the gray highlight. Slots 0–3 are handled above,
        // and slot 4 has the soul bank hint.
        for (int i = 5; i < f_97732_.f_38839_.size(); i++) {
            xDPos = f_97732_.m_38853_(i).f_40220_;
            yDPos = f_97732_.m_38853_(i).f_40221_;
            this.drawHoverGrayInventorySlot(matrix, xDPos, yDPos, 16, 16, x, y, m_6774_(xDPos, yDPos, 16, 16, x, y));
        }

        this.renderSlotColor(matrix, x, y, false);

        List<Component> list = new ArrayList<>();

        // The rectangle is hit-tested, and the item handler's slot 4 is checked directly, not
        // through the container slot.
        if (m_6774_(8, 64, 18, 18, x, y) && this.f_97732_.blockentity.getItemHandler().getStackInSlot(4).m_41619_()) {
            list.add(Component.m_237115_(UtilChat.lang("gui.witherutils.soulbankneeded")));
        }

        // These two rectangles must match the ones in m_6375_, or the tooltips and clicks would
        // point at different spots.
        if (m_6774_(151, 23, 18, 18, x, y)) {
            list.add(Component.m_237115_(UtilChat.lang(this.f_97732_.blockentity.requiresRedstone() ? "gui.witherutils.reqredstone" : "gui.witherutils.reqredstonenot")));
        }

        if (m_6774_(151, 45, 18, 18, x, y)) {
            list.add(Component.m_237115_(UtilChat.lang(this.f_97732_.blockentity.getMode() == 1 ? "gui.witherutils.alloyon" : "gui.witherutils.alloyoff")));
        }

        this.m_96597_(matrix, list, x, y);

    }

    @Override
    public boolean m_6375_(double x, double y, int mouseButton) {

        //RS
        if (m_6774_(151, 23, 18, 18, x, y)) {
            // Only a field ordinal and the position go into the packet, so the local value is
            // flipped here first.
            if (this.f_97732_.blockentity.requiresRedstone())
                this.f_97732_.blockentity.setField(AlloyFurnaceBlockEntity.Fields.REDSTONE.ordinal(), 0);
            else
                this.f_97732_.blockentity.setField(AlloyFurnaceBlockEntity.Fields.REDSTONE.ordinal(), 1);

            playDownSound(Minecraft.m_91087_().m_91106_());

            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(AlloyFurnaceBlockEntity.Fields.REDSTONE.ordinal(),this.f_97732_.blockentity.m_58899_()));
            
        }
        else if (m_6774_(151, 45, 18, 18, x, y)) {
            // The current state is read with getMode(), while drawing reads getField(MODE). A mode
            // of 1 becomes 0, and any other value becomes 1.
            if (this.f_97732_.blockentity.getMode() == 1)
                this.f_97732_.blockentity.setField(AlloyFurnaceBlockEntity.Fields.MODE.ordinal(), 0);
            else
                this.f_97732_.blockentity.setField(AlloyFurnaceBlockEntity.Fields.MODE.ordinal(), 1);

            playDownSound(Minecraft.m_91087_().m_91106_());

            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(AlloyFurnaceBlockEntity.Fields.MODE.ordinal(), this.f_97732_.blockentity.m_58899_()));     
        }
        else {          
            // A click outside both buttons is passed on to the superclass, whose result is
            // returned.
            return super.m_6375_(x, y, mouseButton);
        }
        
        // A click on a button is reported as handled, so the superclass never sees it.
        return true;
    }
    
    @Override
    protected String getBarName() {  
        // The bar title follows the same MODE value that picks the slot layout.
        if(this.f_97732_.blockentity.getField(AlloyFurnaceBlockEntity.Fields.MODE.ordinal()) == 1)
            return "Alloy Smelter";        
        return "Furnace (Electro)";
    }

    @Override
    protected Vector2i getBackgroundImageSize() {
        // The background is 176 pixels wide and 173 pixels tall.
        return new Vector2i(176, 173);
    }
}
