/*
 * Shows the placer's container screen and turns clicks on its four 18x18 buttons into setting
 * changes for the block entity reached through f_97732_.blockentity, which every method reads.
 * m_7856_ copies the screen offsets into the energy bar so it can draw. m_6305_ then runs a
 * background pass and a tooltip pass. The background pass draws the texture, energy, button
 * overlays, a spinning preview of slot 0's stack, slot highlights and button tooltips. m_6375_
 * flips the clicked field on the local block entity, plays a click sound and sends the field's
 * ordinal with the block position to the server.
 */
package geni.witherutils.common.block.placer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.client.gui.widget.EnergyBar;
import geni.witherutils.common.math.Vector2i;
import geni.witherutils.common.network.PacketTileData;
import geni.witherutils.common.util.UtilChat;
import geni.witherutils.config.ConfigHandler;
import geni.witherutils.registry.PacketRegistry;
import geni.witherutils.registry.TextureRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class PlacerScreen extends WitherBaseScreen<PlacerContainer> {

    /**
     * Its maximum is set from the block entity in the constructor, and its position is set in
     * m_7856_.
     */
    private EnergyBar energy;

    public PlacerScreen(PlacerContainer container, Inventory playerInventory, Component titleIn) {
        super(container, playerInventory, titleIn);
        // The maximum is read once, when the screen is built.
        this.energy = new EnergyBar(this, this.f_97732_.blockentity.getEnergyMax());
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // EnergyBar draws relative to these offsets, so they are copied after the super call to
        // pick up whatever it assigns.
        energy.guiLeft = this.f_97735_;
        energy.guiTop = this.f_97736_;
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
        // The energy tooltip comes last, after the superclass pass and m_7025_, and uses the
        // container's current energy.
        energy.renderHoveredToolTip(ms, mouseX, mouseY, this.f_97732_.getEnergy());
    }

    /**
     * Draws nothing unless the guieffects common config is true; the stack is rendered with the
     * FIXED transform through a buffer that is ended before the transforms are removed.
     */
    public void renderNextPlacement(PoseStack ms, int mouseX, int mouseY, float partialTicks, ItemStack stack) {
        if (ConfigHandler.COMMON.guieffects.get()) {
            // The caller's partialTicks is replaced here, so the passed value only matters when
            // effects are off.
            partialTicks = Minecraft.m_91087_().m_91296_();
            int startX = this.f_97735_;
            int startY = this.f_97736_;
            PoseStack modelViewStack = RenderSystem.m_157191_();
            modelViewStack.m_85836_();
            // Centres the preview at 88,52 inside the GUI, at depth 100.
            modelViewStack.m_85837_((double) (startX + 88), (double) (startY + 52), 100.0D);
            // The negative Y scale flips the model vertically, giving a 50x size with the image
            // kept upright.
            modelViewStack.m_85841_(50.0F, -50.0F, 50.0F);
            modelViewStack.m_85845_(Vector3f.f_122223_.m_122240_(5.0f));
            // The spin angle grows with the player's f_19797_ plus partialTicks, so the item turns
            // steadily between frames.
            modelViewStack.m_85845_(Vector3f.f_122225_.m_122240_((float) Minecraft.m_91087_().f_91074_.f_19797_ + partialTicks));

            RenderSystem.m_157182_();
            MultiBufferSource.BufferSource buffer = this.f_96541_.m_91269_().m_110104_();
            Minecraft.m_91087_().m_91291_().m_115143_(stack, ItemTransforms.TransformType.FIXED, false, ms, buffer, 15728880, OverlayTexture.f_118083_, Minecraft.m_91087_().m_91291_().m_115103_().m_109406_(stack));
            buffer.m_109911_();
            modelViewStack.m_85849_();
            RenderSystem.m_157182_();
        }
    }

    @Override
    protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
        this.drawButtonTooltips(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        drawBackground(ms, TextureRegistry.PLACER);
        energy.draw(ms, this.f_97732_.getEnergy());
        // The redstone overlay uses inverted logic: it is drawn when redstone is not required,
        // while the other three overlays are drawn when their value equals 1.
        if (!this.f_97732_.blockentity.requiresRedstone()) {
            drawRedstoneOnButton(ms, 151, 23);
        }
        if (this.f_97732_.blockentity.getRender() == 1) {
            drawRenderOnButton(ms, 25, 23);
        }
        if (this.f_97732_.blockentity.getRange() == 1) {
            drawRangeOnButton(ms, 25, 42);
        }
        if (this.f_97732_.blockentity.getSpeed() == 1) {
            drawSpeedOnButton(ms, 25, 61);
        }
        this.renderBar(ms, mouseX, mouseY, partialTicks, this.f_97732_.blockentity.requiresRedstone());
        this.renderNextPlacement(ms, mouseX, mouseY, partialTicks, this.f_97732_.blockentity.getItemHandler().getStackInSlot(0));
        // Starts at 1 because slot 0 is the input slot, highlighted separately in blue below; with
        // 37 slots, indices 1 to 36 get the gray highlight.
        for (int i = 1; i < this.f_97732_.f_38839_.size(); i++) {
            int x = this.f_97732_.m_38853_(i).f_40220_;
            int y = this.f_97732_.m_38853_(i).f_40221_;
            this.drawHoverGrayInventorySlot(ms, x, y, 16, 16, mouseX, mouseY, (this.m_6774_(x, y, 16, 16, (double) mouseX, (double) mouseY)));
        }
        this.drawHoverBlueInputSlot(ms, this.f_97732_.m_38853_(0).f_40220_, this.f_97732_.m_38853_(0).f_40221_, 16, 16, mouseX, mouseY, (this.m_6774_(this.f_97732_.m_38853_(0).f_40220_, this.f_97732_.m_38853_(0).f_40221_, 16, 16, (double) mouseX, (double) mouseY)));
        this.renderSlotColor(ms, mouseX, mouseY, false);
        // Rebuilt every frame, so it holds only the tooltip for the button under the mouse; its
        // four areas must match the click areas in m_6375_.
        List<Component> list = new ArrayList<>();
        if (this.m_6774_(151, 23, 18, 18, (double) mouseX, (double) mouseY)) {
            list.add(Component.m_237115_(UtilChat.lang(this.f_97732_.blockentity.requiresRedstone() ? "gui.witherutils.reqredstone" : "gui.witherutils.reqredstonenot")));
        }
        if (this.m_6774_(25, 23, 18, 18, (double) mouseX, (double) mouseY)) {
            list.add(Component.m_237110_(UtilChat.lang(this.f_97732_.blockentity.getRender() == 1 ? "gui.witherutils.renderon" : "gui.witherutils.renderoff"), new Object[]{this.f_97735_ + 8, this.f_97736_ - 12, 16777215}));
        }
        if (this.m_6774_(25, 42, 18, 18, (double) mouseX, (double) mouseY)) {
            list.add(Component.m_237110_(UtilChat.lang(this.f_97732_.blockentity.getRange() == 1 ? "gui.witherutils.rangeon" : "gui.witherutils.rangeoff"), new Object[]{this.f_97735_ + 8, this.f_97736_ - 12, 16777215}));
        }
        if (this.m_6774_(25, 61, 18, 18, (double) mouseX, (double) mouseY)) {
            list.add(Component.m_237110_(UtilChat.lang(this.f_97732_.blockentity.getSpeed() == 1 ? "gui.witherutils.speedon" : "gui.witherutils.speedoff"), new Object[]{this.f_97735_ + 8, this.f_97736_ - 12, 16777215}));
        }
        this.m_96597_(ms, list, mouseX, mouseY);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {
        // Only the first matching area is handled, checked in order: redstone, render, range,
        // speed.
        if (m_6774_(151, 23, 18, 18, (double) mouseX, (double) mouseY)) {
            if (this.f_97732_.blockentity.requiresRedstone()) {
                // Each toggle maps 1 (or true) to 0 and any other value to 1, so a value of 2
                // becomes 1.
                this.f_97732_.blockentity.setField(PlacerBlockEntity.Fields.REDSTONE.ordinal(), 0);
            } else {
                this.f_97732_.blockentity.setField(PlacerBlockEntity.Fields.REDSTONE.ordinal(), 1);
            }
            this.playDownSound(Minecraft.m_91087_().m_91106_());
            // The local setField lets the screen show the new state at once; the packet itself
            // carries only the field ordinal and the block position, not the new value.
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(PlacerBlockEntity.Fields.REDSTONE.ordinal(), this.f_97732_.blockentity.m_58899_()));
        } else if (m_6774_(25, 23, 18, 18, (double) mouseX, (double) mouseY)) {
            if (this.f_97732_.blockentity.getRender() == 1) {
                this.f_97732_.blockentity.setField(PlacerBlockEntity.Fields.RENDER.ordinal(), 0);
            } else {
                this.f_97732_.blockentity.setField(PlacerBlockEntity.Fields.RENDER.ordinal(), 1);
            }
            this.playDownSound(Minecraft.m_91087_().m_91106_());
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(PlacerBlockEntity.Fields.RENDER.ordinal(), this.f_97732_.blockentity.m_58899_()));
        } else if (m_6774_(25, 42, 18, 18, (double) mouseX, (double) mouseY)) {
            if (this.f_97732_.blockentity.getRange() == 1) {
                this.f_97732_.blockentity.setField(PlacerBlockEntity.Fields.RANGE.ordinal(), 0);
            } else {
                this.f_97732_.blockentity.setField(PlacerBlockEntity.Fields.RANGE.ordinal(), 1);
            }
            this.playDownSound(Minecraft.m_91087_().m_91106_());
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(PlacerBlockEntity.Fields.RANGE.ordinal(), this.f_97732_.blockentity.m_58899_()));
        } else if (m_6774_(25, 61, 18, 18, (double) mouseX, (double) mouseY)) {
            if (this.f_97732_.blockentity.getSpeed() == 1) {
                this.f_97732_.blockentity.setField(PlacerBlockEntity.Fields.SPEED.ordinal(), 0);
            } else {
                this.f_97732_.blockentity.setField(PlacerBlockEntity.Fields.SPEED.ordinal(), 1);
            }
            this.playDownSound(Minecraft.m_91087_().m_91106_());
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(PlacerBlockEntity.Fields.SPEED.ordinal(), this.f_97732_.blockentity.m_58899_()));
        } else {
            // Clicks outside the four buttons go to the superclass, whose result is returned; a
            // button click always returns true.
            return super.m_6375_(mouseX, mouseY, mouseButton);
        }
        return true;
    }

    @Override
    protected String getBarName() {
        return "Placer";
    }

    @Override
    protected Vector2i getBackgroundImageSize() {
        // Must match the PLACER texture's size, 176 wide by 173 tall.
        return new Vector2i(176, 173);
    }

}
