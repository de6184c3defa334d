/*
 * Draws the router's menu and turns mouse clicks into field changes on the router block entity.
 * Rendering draws the router background texture, then a bar fed by the entity's isPowered state. A
 * click inside one of six fixed 16 by 16 areas adds one to the matching Fields entry on the
 * client-side entity. It then sends the new value and the block position to the server in a
 * PacketTileData and plays the click sound.
 */
package geni.witherutils.common.block.router;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.common.math.Vector2i;
import geni.witherutils.common.network.PacketTileData;
import geni.witherutils.registry.PacketRegistry;
import geni.witherutils.registry.TextureRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class RouterScreen extends WitherBaseScreen<RouterContainer> {

    public RouterScreen(RouterContainer container, Inventory playerInventory, Component titleIn) {
        super(container, playerInventory, titleIn);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        // isPowered is read again on every render call, so the bar follows the entity's current
        // state frame by frame.
        renderBar(ms, mouseX, mouseY, partialTicks, this.f_97732_.blockentity.isPowered());
        this.m_7025_(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        drawBackground(ms, TextureRegistry.ROUTER);
    }

    @Override
    protected String getBarName() {
        return "Router";
    }

    @Override
    protected Vector2i getBackgroundImageSize() {
        // Every hit area in m_6375_ lies within this 176 by 110 size; the furthest corner is at x
        // 128+16=144 and y 56+16=72.
        return new Vector2i(176, 110);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {
        // The six areas sit at distinct offsets and do not overlap, so a single click matches at
        // most one of them. Each area adds one to its field on the client copy first, then reads
        // the value back; for example, a stored 2 becomes 3 locally.
        if (this.m_6774_(128, 24, 16, 16, mouseX, mouseY)) {
            int f = RouterBlockEntity.Fields.U.ordinal();
            this.f_97732_.blockentity.setField(f, this.f_97732_.blockentity.getField(f) + 1);
            // The packet carries the value read back after setField, which is 3 in that example,
            // rather than the increment of one.
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, this.f_97732_.blockentity.getField(f), this.f_97732_.blockentity.m_58899_()));
            playDownSound(Minecraft.m_91087_().m_91106_());
        }

        if (this.m_6774_(128, 56, 16, 16, mouseX, mouseY)) {
            int f = RouterBlockEntity.Fields.D.ordinal();
            this.f_97732_.blockentity.setField(f, this.f_97732_.blockentity.getField(f) + 1);
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, this.f_97732_.blockentity.getField(f), this.f_97732_.blockentity.m_58899_()));
            playDownSound(Minecraft.m_91087_().m_91106_());
        }

        if (this.m_6774_(80, 24, 16, 16, mouseX, mouseY)) {
            int f = RouterBlockEntity.Fields.N.ordinal();
            this.f_97732_.blockentity.setField(f, this.f_97732_.blockentity.getField(f) + 1);
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, this.f_97732_.blockentity.getField(f), this.f_97732_.blockentity.m_58899_()));
            playDownSound(Minecraft.m_91087_().m_91106_());
        }

        if (this.m_6774_(80, 56, 16, 16, mouseX, mouseY)) {
            int f = RouterBlockEntity.Fields.S.ordinal();
            this.f_97732_.blockentity.setField(f, this.f_97732_.blockentity.getField(f) + 1);
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, this.f_97732_.blockentity.getField(f), this.f_97732_.blockentity.m_58899_()));
            playDownSound(Minecraft.m_91087_().m_91106_());
        }

        if (this.m_6774_(96, 40, 16, 16, mouseX, mouseY)) {
            int f = RouterBlockEntity.Fields.E.ordinal();
            this.f_97732_.blockentity.setField(f, this.f_97732_.blockentity.getField(f) + 1);
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, this.f_97732_.blockentity.getField(f), this.f_97732_.blockentity.m_58899_()));
            playDownSound(Minecraft.m_91087_().m_91106_());
        }

        if (this.m_6774_(64, 40, 16, 16, mouseX, mouseY)) {
            int f = RouterBlockEntity.Fields.W.ordinal();
            this.f_97732_.blockentity.setField(f, this.f_97732_.blockentity.getField(f) + 1);
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, this.f_97732_.blockentity.getField(f), this.f_97732_.blockentity.m_58899_()));
            playDownSound(Minecraft.m_91087_().m_91106_());
            // Only this area returns true directly; a click in any of the other five still falls
            // through to the superclass handler after its update.
            return true;
        }

        // Reached for clicks outside all six areas, and also after any of the first five areas has
        // handled a click.
        return super.m_6375_(mouseX, mouseY, mouseButton);
    }
}
