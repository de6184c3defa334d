/*
 * Client screen for SuckerBagContainer that draws its background, bar, slot highlights, a tooltip
 * and a status label in m_7286_. Menu slot 0 is the filter slot. The negation of its m_6657_() is
 * passed to renderBar, and its m_6657_() gates the blue highlight. The tooltip and label instead
 * depend on m_41619_() of the handler's slot 0 stack. All other slots get the grey hover
 * highlight.
 */
package geni.witherutils.common.block.suckerbag;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.common.math.Vector2i;
import geni.witherutils.common.util.UtilChat;
import geni.witherutils.registry.TextureRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;

public class SuckerBagScreen extends WitherBaseScreen<SuckerBagContainer> {

    public SuckerBagScreen(SuckerBagContainer container, Inventory playerInventory, Component titleIn) {
        super(container, playerInventory, titleIn);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // Order matters: m_7333_ first, then super, then m_7025_, so each later call draws over
        // the earlier ones.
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
        drawBackground(ms, TextureRegistry.SUCKERBAG);
        renderBar(ms, mouseX, mouseY, partialTicks, !this.f_97732_.m_38853_(0).m_6657_());
        // Starts at 1 so slot 0 gets the separate blue treatment below; each slot is drawn at its
        // own x and y at 16x16.
        for (int i = 1; i < this.f_97732_.f_38839_.size(); i++) {
            int x = this.f_97732_.m_38853_(i).f_40220_;
            int y = this.f_97732_.m_38853_(i).f_40221_;
            drawHoverGrayInventorySlot(ms, x, y, 16, 16, mouseX, mouseY, m_6774_(x, y, 16, 16, mouseX, mouseY));
        }

        if (this.f_97732_.m_38853_(0).m_6657_()) {
            drawHoverBlueInputSlot(ms, this.f_97732_.m_38853_(0).f_40220_, this.f_97732_.m_38853_(0).f_40221_, 16, 16, mouseX, mouseY,
                    m_6774_(this.f_97732_.m_38853_(0).f_40220_, this.f_97732_.m_38853_(0).f_40221_, 16, 16, mouseX, mouseY));
        }
        renderSlotColor(ms, mouseX, mouseY, false);
        List<Component> list = new ArrayList<>();
        // The filterslot tooltip appears only while hovering slot 0 with its handler stack
        // m_41619_(); otherwise m_96597_ receives an empty list.
        if (m_6774_(this.f_97732_.m_38853_(0).f_40220_, this.f_97732_.m_38853_(0).f_40221_, 16, 16, mouseX, mouseY) && this.f_97732_.blockentity.getItemHandler().getStackInSlot(0).m_41619_()) {
            list.add(new TranslatableComponent(UtilChat.lang("gui.witherutils.filterslot")));
        }
        m_96597_(ms, list, mouseX, mouseY);

        // The label sits at 29,28 from the f_97735_/f_97736_ origin, pairing "Ready!" with colour
        // 1551111 and "Filter" with 3111111.
        f_96547_.m_92883_(ms, !this.f_97732_.blockentity.getItemHandler().getStackInSlot(0).m_41619_() ? new String("Ready!") : new String("Filter"), this.f_97735_ + 29, this.f_97736_ + 28, !this.f_97732_.blockentity.getItemHandler().getStackInSlot(0).m_41619_() ? 1551111 : 3111111);
    }

    @Override
    protected String getBarName() {
        return "SuckerBag";
    }

    @Override
    protected Vector2i getBackgroundImageSize() {
        // The background image size, 176 by 133, returned to the base screen.
        return new Vector2i(176, 133);
    }
}
