/*
 * Draws the spawner menu's screen: the background, the energy and experience bars, slot
 * highlights, a redstone-mode button with tooltips, and a bobbing bar effect while slot 1 is
 * empty. m_7856_ copies the screen's left and top into both bars, and the bars draw and hit-test
 * against those values. m_6305_ draws the background, the base screen, tooltips, the bar tooltips
 * and then the effect. A click on the redstone button flips the block entity's REDSTONE field on
 * the client and sends a PacketTileData to the server.
 */
package geni.witherutils.common.block.spawner;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.client.gui.widget.EnergyBar;
import geni.witherutils.client.gui.widget.ExperienceBar;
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

public class SpawnerScreen extends WitherBaseScreen<SpawnerContainer> {

    /**
     * Java runs field initialisers after the super constructor returns, so the menu and its block
     * entity must already be set by then.
     */
    private EnergyBar energy = new EnergyBar(this, this.m_6262_().blockentity.getEnergyMax());
    /**
     * The maximum is fixed at 12000 and is compared against the fluid tank amount drawn in
     * m_7286_.
     */
    private ExperienceBar experience = new ExperienceBar(this, 12000);

    public SpawnerScreen(SpawnerContainer screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // The bars keep absolute screen offsets, so these must be set again each time the screen
        // is initialised.
        energy.guiLeft = experience.guiLeft = this.f_97735_;
        energy.guiTop = experience.guiTop = this.f_97736_;
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);

        energy.renderHoveredToolTip(ms, mouseX, mouseY, this.m_6262_().getEnergy());
        experience.renderHoveredToolTip(ms, mouseX, mouseY);

        // Start Effect render
        if (!this.m_6262_().m_38853_(1).m_6657_()) {
            // This block runs only while slot 1 holds nothing.
            ms.m_85836_();

            RenderSystem.m_157427_(GameRenderer::m_172817_);
            RenderSystem.m_157456_(0, TextureRegistry.BAREFFECT2 );

            float time = this.m_6262_().blockentity.m_58904_().m_46467_() + partialTicks;
            // hover stays within ±0.1, so the ×35 below moves the effect up to ±3.5 pixels. One
            // bob takes 2π·8, about 50 ticks.
            double hover = Math.sin((time) * 1.0 / 8.0) / 10.0;

            ms.m_85837_(0.0, 0.0 + hover * 35.0f, 0.0);
            // Draws the whole 12x22 texture at its full size, 10 pixels right of and 45 pixels
            // below the screen corner.
            m_93133_(ms, this.f_97735_ + 10, this.f_97736_ + 45, 0.0f, 0.0f, 12, 22, 12, 22);

            ms.m_85849_();
        }
    }

    @Override
    protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
        super.drawButtonTooltips(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        this.drawBackground(ms, TextureRegistry.SPAWNER);

        energy.draw(ms, this.m_6262_().getEnergy());
        experience.draw(ms, this.m_6262_().blockentity.getFluidTank().getFluidAmount());

        // The on-state overlay for the button at (151,23) is drawn only when redstone is not
        // required.
        if(!this.m_6262_().blockentity.requiresRedstone()){
            this.drawRedstoneOnButton(ms, 151, 23 );
        }
        this.renderBar(ms, mouseX, mouseY, partialTicks, this.m_6262_().blockentity.requiresRedstone());
        this.renderSlotColor(ms, mouseX, mouseY, false);

        // render slots
        for (int i = 2; i < this.m_6262_().f_38839_.size(); i++) {
            // The loop starts at index 2, so slots 0 and 1 get no grey hover. Slot 0 gets the blue
            // highlight below.
            int x = this.m_6262_().m_38853_(i).f_40220_;
            int y = this.m_6262_().m_38853_(i).f_40221_;
            boolean bool = this.m_6774_(x, y, 16, 16, mouseX, mouseY);
            this.drawHoverGrayInventorySlot(ms, x, y, 16, 16, mouseX, mouseY, bool);
        }

        // The blue highlight shows only while slot 0 holds an item.
        if(this.m_6262_().m_38853_(0).m_6657_()){
            this.drawHoverBlueInputSlot(ms, this.m_6262_().m_38853_(0).f_40220_, this.m_6262_().m_38853_(0).f_40221_,
                    16, 16, mouseX, mouseY, this.m_6774_(this.m_6262_().m_38853_(0).f_40220_, 
                            this.m_6262_().m_38853_(0).f_40221_, 16, 16, mouseX, mouseY));
        }

        List<Component> list = new ArrayList<Component>();

        // The warning appears over the 18x18 area at (8,64) only when slot 1 of the item handler
        // is empty.
        if (this.m_6774_(8, 64, 18, 18, mouseX, mouseY) && this.m_6262_().blockentity.getItemHandler().getStackInSlot( 1 ).m_41619_()) {
            list.add(Component.m_237115_( UtilChat.lang("gui.witherutils.soulbankneeded"))); 
        }

        if (this.m_6774_(151, 23, 18, 18, mouseX, mouseY)) {
            list.add(Component.m_237115_(UtilChat.lang( this.m_6262_().blockentity.requiresRedstone() ?
                "gui.witherutils.reqredstone" : "gui.witherutils.reqredstonenot"))); 
        }

        // Both hover checks can add a line, so this list holds zero, one or two entries.
        this.m_96597_(ms, list, mouseX, mouseY);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {

        if (this.m_6774_( 151, 23, 18, 18, mouseX, mouseY)) {
            // Flipping the field here changes this client's button state at once.
            if (this.m_6262_().blockentity.requiresRedstone()) {
                this.m_6262_().blockentity.setField( SpawnerBlockEntity.Fields.REDSTONE.ordinal(), 0);
            } else {
                this.m_6262_().blockentity.setField( SpawnerBlockEntity.Fields.REDSTONE.ordinal(), 1);
            }
            this.playDownSound(Minecraft.m_91087_().m_91106_());

            // The packet carries only the field ordinal and the block position, not the new value.
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData( SpawnerBlockEntity.Fields.REDSTONE.ordinal(),
                    this.m_6262_().blockentity.m_58899_()));

            // Returning true keeps the click from reaching super, so a press on the button is not
            // also handled as an ordinary click.
            return true;
        }

        return super.m_6375_(mouseX, mouseY, mouseButton);
    }

    @Override
    protected String getBarName() {
        return "Spawner";
    }

    @Override
    protected Vector2i getBackgroundImageSize() {
        return new Vector2i(176, 173);
    }

}
