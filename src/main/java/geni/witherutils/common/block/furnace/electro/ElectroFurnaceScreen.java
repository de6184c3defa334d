/*
 * Draws the electro furnace menu (background, energy bar, progress arrow, slot highlights and
 * hover tooltips), reading everything through the container's block entity. A click on the
 * redstone button flips the REDSTONE field locally and sends a packet naming that field and the
 * furnace position to the server. The energy bar's maximum is fixed when the screen is built, and
 * its position is set in the init override once the gui offsets exist.
 */
package geni.witherutils.common.block.furnace.electro;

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
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ElectroFurnaceScreen extends WitherBaseScreen<ElectroFurnaceContainer> {

    /**
     * Field initializers run after the super constructor returns, so this depends on that
     * constructor having already stored the container.
     */
    private EnergyBar energy = new EnergyBar(this, this.f_97732_.blockentity.getEnergyMax());

    public ElectroFurnaceScreen(ElectroFurnaceContainer screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // The offsets are copied only after super init has computed them, so the bar follows the
        // centred gui.
        energy.guiLeft = this.f_97735_;
        energy.guiTop = this.f_97736_;
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
        energy.renderHoveredToolTip(ms, mouseX, mouseY, f_97732_.getEnergy());
    }

    @Override
    protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
        drawButtonTooltips(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        drawBackground(ms, TextureRegistry.ELECTROFURNACE);
        energy.draw(ms, this.f_97732_.getEnergy());
        // The redstone overlay at 151,23 is drawn only when requiresRedstone is false.
        if (!f_97732_.blockentity.requiresRedstone()) {
            drawRedstoneOnButton(ms, 151, 23);
        }
        // The progress arrow sits at the output slot's x plus 8, with y fixed at 55, and fades in
        // while the timer is above zero.
        this.renderFadeProgress(ms, partialTicks, this.f_97732_.m_38853_(1).f_40220_ + 8, 55, mouseX, mouseY, this.f_97732_.blockentity.getTimer() > 0, TextureRegistry.PROGRESS_SMELT);
        this.renderBar(ms, mouseX, mouseY, partialTicks, f_97732_.blockentity.requiresRedstone());

        // Indices from 3 upward are the player inventory slots that follow the three machine
        // slots.
        for (int i = 3; i < f_97732_.f_38839_.size(); i++) {
            int x = f_97732_.m_38853_(i).f_40220_;
            int y = f_97732_.m_38853_(i).f_40221_;
            this.drawHoverGrayInventorySlot(ms, x, y, 16, 16, mouseX, mouseY, m_6774_(x, y, 16, 16, mouseX, mouseY));
        }
        this.drawHoverBlueInputSlot(ms, f_97732_.m_38853_(0).f_40220_, f_97732_.m_38853_(0).f_40221_, 16, 16, mouseX, mouseY, m_6774_(f_97732_.m_38853_(0).f_40220_, f_97732_.m_38853_(0).f_40221_, 16, 16, mouseX, mouseY));
        // The output highlight is 23 by 20 and shifted 4 left and 2 up from the slot, so it frames
        // a larger area than the 16 by 16 input highlight.
        this.drawHoverRedOutputSlot(ms, f_97732_.m_38853_(1).f_40220_ - 4, f_97732_.m_38853_(1).f_40221_ - 2, 23, 20, mouseX, mouseY, m_6774_(f_97732_.m_38853_(1).f_40220_ - 4, f_97732_.m_38853_(1).f_40221_ - 2, 23, 20, mouseX, mouseY));
        this.renderSlotColor(ms, mouseX, mouseY, false);
        List<Component> list = new ArrayList<>();
        // The soul bank hint is shown only while the mouse is over 8,64 and slot 2 is empty.
        if (m_6774_(8, 64, 18, 18, mouseX, mouseY)) {
            if (f_97732_.blockentity.getItemHandler().getStackInSlot(2).m_41619_()) {
                list.add(Component.m_237115_(UtilChat.lang("gui.witherutils.soulbankneeded")));
            }
        }

        // This hover area matches the toggle button, and its text follows the current
        // requiresRedstone value.
        if (m_6774_(151, 23, 18, 18, mouseX, mouseY)) {
            list.add(Component.m_237115_(UtilChat.lang(this.f_97732_.blockentity.requiresRedstone() ? "gui.witherutils.reqredstone" : "gui.witherutils.reqredstonenot")));
        }
        this.m_96597_(ms, list, mouseX, mouseY);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {
        if (m_6774_(151, 23, 18, 18, mouseX, mouseY)) {
            if (f_97732_.blockentity.requiresRedstone()) {
                // The field flips locally first so the overlay updates at once; the packet carries
                // only the field ordinal and position, not the new value.
                f_97732_.blockentity.setField(ElectroFurnaceBlockEntity.Fields.REDSTONE.ordinal(), 0);
            }
            else {
                f_97732_.blockentity.setField(ElectroFurnaceBlockEntity.Fields.REDSTONE.ordinal(), 1);
            }
            playDownSound(Minecraft.m_91087_().m_91106_());
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(ElectroFurnaceBlockEntity.Fields.REDSTONE.ordinal(), f_97732_.blockentity.m_58899_()));
            // Returning true keeps this click from reaching the slot handling in super.
            return true;
        }
        return super.m_6375_(mouseX, mouseY, mouseButton);
    }

    @Override
    protected String getBarName() {
        return "Furnace (Electro)";
    }

    @Override
    protected Vector2i getBackgroundImageSize() {
        // At 176 by 173, the background is tall enough for the player slots the container lays out
        // from y 87.
        return new Vector2i(176, 173);
    }
}
