/*
 * Draws the block filter menu from the container's slot list. The background pass paints the
 * filter texture and title bar, then gray hover frames on the player's slots and blue frames on
 * the first nine filter slots. It finishes with the slot colour overlay.
 */
package geni.witherutils.common.item.filter.block;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.common.math.Vector2i;
import geni.witherutils.registry.TextureRegistry;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class BlockFilterScreen extends WitherBaseScreen<BlockFilterContainer> {

    public BlockFilterScreen(BlockFilterContainer screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // The three calls run in this order so that each later layer draws over the earlier one.
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7027_(PoseStack ms, int x, int y) {
        drawButtonTooltips(ms, x, y);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        drawBackground(ms, TextureRegistry.FILTER);
        renderBar(ms, mouseX, mouseY, partialTicks, false);

        // Indices from 9 on are treated as the player's inventory, matching the container's endInv
        // of 9.
        for (int i = 9; i < f_97732_.f_38839_.size(); i++) {
            int x = (f_97732_).m_38853_(i).f_40220_;
            int y = (f_97732_).m_38853_(i).f_40221_;
            drawHoverGrayInventorySlot(ms, x, y, 16, 16, mouseX, mouseY, this.m_6774_(x, y, 16, 16, mouseX, mouseY));
        }

        for (int i = 0; i < 9; i++) {
            // Only filter slots that pass this check get the blue frame; the others show just the
            // background.
            if ((f_97732_).m_38853_(i).m_6657_()) {
                drawHoverBlueInputSlot(ms, (f_97732_).m_38853_(i).f_40220_, (f_97732_).m_38853_(i).f_40221_, 16, 16, mouseX, mouseY, this.m_6774_((f_97732_).m_38853_(i).f_40220_, (f_97732_).m_38853_(i).f_40221_, 16, 16, mouseX, mouseY));
            }
        }
        renderSlotColor(ms, mouseX, mouseY, false);
    }

    @Override
    protected String getBarName() {
        return "Block Filter";
    }

    @Override
    protected Vector2i getBackgroundImageSize() {
        return new Vector2i(176, 173);
    }
}
