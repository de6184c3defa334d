/*
 * Draws the mob filter menu over the FILTER texture at 176 by 173 pixels, with "Mob Filter" in its
 * bar. The background pass shades every slot after index 0 in the gray hover style. It gives slot
 * 0 the blue input style only while that slot's m_6657_ is true, then applies renderSlotColor on
 * top.
 */
package geni.witherutils.common.item.filter.mob;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.common.math.Vector2i;
import geni.witherutils.registry.TextureRegistry;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class MobFilterScreen extends WitherBaseScreen<MobFilterContainer> {

    public MobFilterScreen(MobFilterContainer screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();

    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // Call order sets layering: what m_7333_ draws lies beneath the superclass render, and
        // what m_7025_ draws lies above it.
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
        drawBackground(ms, TextureRegistry.FILTER);
        renderBar(ms, mouseX, mouseY, partialTicks, false);
        // Starting at 1 leaves slot 0 to the conditional blue highlight below; each slot's hover
        // flag comes from m_6774_ over its 16 by 16 area.
        for (int i = 1; i < f_97732_.f_38839_.size(); i++) {
            int x = f_97732_.m_38853_(i).f_40220_;
            int y = f_97732_.m_38853_(i).f_40221_;
            drawHoverGrayInventorySlot(ms, x, y, 16, 16, mouseX, mouseY, m_6774_(x, y, 16, 16, mouseX, mouseY));
        }

        if (f_97732_.m_38853_(0).m_6657_()) {
            drawHoverBlueInputSlot(ms,
                    f_97732_.m_38853_(0).f_40220_,
                    f_97732_.m_38853_(0).f_40221_, 16, 16,
                    mouseX, mouseY,
                    m_6774_(f_97732_.m_38853_(0).f_40220_, f_97732_.m_38853_(0).f_40221_, 16, 16, mouseX, mouseY));
        }
        renderSlotColor(ms, mouseX, mouseY, false);
    }

    @Override
    protected String getBarName() {
        return "Mob Filter";
    }

    @Override
    protected Vector2i getBackgroundImageSize() {
        return new Vector2i(176, 173);
    }

}
