/*
 * Settings screen for the clicker that draws its background, redstone toggle, bar and speed
 * readout from the container's block entity, and turns clicks on fixed regions into setting
 * changes. Each click first changes the client's block entity through setField, so the screen
 * shows the new value at once. It then plays a UI sound and sends a PacketTileData with the field
 * ordinal and block position to the server. Regions are measured from the screen's left and top
 * through m_6774_.
 */
package geni.witherutils.common.block.clicker;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.common.math.Vector2i;
import geni.witherutils.common.network.PacketTileData;
import geni.witherutils.common.util.UtilChat;
import geni.witherutils.registry.PacketRegistry;
import geni.witherutils.registry.TextureRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;

public class ClickerScreen extends WitherBaseScreen<ClickerContainer> {

    public ClickerScreen(ClickerContainer container, Inventory playerInventory, Component titleIn) {
        super(container, playerInventory, titleIn);
    }

    @Override
    public void m_7856_() { // init
        super.m_7856_();
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        // Drawing happens in layers: m_7333_ beneath, then the base render, then m_7025_ on top;
        // each later call paints over the earlier ones.
        m_7333_(poseStack);
        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
        m_7025_(poseStack, mouseX, mouseY);
    }

    /* -----------------------------------------------------------------------------
     * Render stuff.
     */

    @Override
    protected void m_7027_(PoseStack poseStack, final int mouseX, final int mouseY) {
    	drawButtonTooltips(poseStack, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack poseStack, float frame, final int mouseX, final int mouseY) {

        drawBackground(poseStack, TextureRegistry.CLICKER);
        // The redstone overlay is drawn only while the entity reports requiresRedstone as false.
        if (!((ClickerContainer) f_97732_).blockentity.requiresRedstone()) {
        	drawRedstoneOnButton(poseStack,151, 23);
        }
        renderBar(poseStack, mouseX, mouseY, frame, ((ClickerContainer) f_97732_).blockentity.requiresRedstone());

        List<Component> list = new ArrayList<>();

        // The tooltip uses the same 18×18 square at 151,23 that the click handler uses to toggle
        // redstone.
        if (m_6774_(151, 23, 18, 18, mouseX, mouseY)) {
            list.add(Component.m_237115_(UtilChat.lang(((ClickerContainer) f_97732_).blockentity.requiresRedstone() ? "gui.witherutils.reqredstone" : "gui.witherutils.reqredstonenot")));
        }
        this.m_96597_(poseStack, list, mouseX, mouseY);

        // The labels sit inside the minus (x 6–30) and plus (x 30–54) regions that the click
        // handler tests.
        m_93236_(poseStack, f_96547_, new String("-"), f_97735_ + 12, f_97736_ + 30, 0xFFFFFF);
        m_93236_(poseStack, f_96547_, new String("+"), f_97735_ + 42, f_97736_ + 30, 0xFFFFFF);
        
        f_96547_.m_92883_(poseStack, new String("Speed: "), f_97735_ + 86, f_97736_ + 30, 0x2F78C7);
        // Speed is read through getField with the SPEED ordinal, the same int the container
        // tracks.
        f_96547_.m_92883_(poseStack, new String("" + ((ClickerContainer) f_97732_).blockentity.getField(ClickerBlockEntity.Fields.SPEED.ordinal())), f_97735_ + (124), f_97736_ + 30, 0xFFFFFF);
    }

    /* -----------------------------------------------------------------------------
     * INTERACTION --- Send field changes to server
     */

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {

        // Toggle redstone requirement ON/OFF
        if (m_6774_(151, 23, 18, 18, mouseX, mouseY)) {
            // The toggle flips the value through setField with 0 or 1; toggle packets carry only
            // the field ordinal and the position, with no value.
            if (((ClickerContainer) f_97732_).blockentity.requiresRedstone()) {
                ((ClickerContainer) f_97732_).blockentity.setField(ClickerBlockEntity.Fields.REDSTONE.ordinal(), 0);
            } else {
                ((ClickerContainer) f_97732_).blockentity.setField(ClickerBlockEntity.Fields.REDSTONE.ordinal(), 1);
            }
            playDownSound(Minecraft.m_91087_().m_91106_());
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(ClickerBlockEntity.Fields.REDSTONE.ordinal(), ((ClickerContainer) f_97732_).blockentity.m_58899_()));
            return true;
        }

        // Decrease speed
        if (m_6774_(6, 27, 24, 14, mouseX, mouseY)) {
            int field = ClickerBlockEntity.Fields.SPEED.ordinal();
            // Speed is held to 1–19 here. At 1, minus changes nothing but still sends the current
            // value, and plus behaves the same way at 19. For example, speed 4 with minus sends 3.
            if (((ClickerContainer) f_97732_).blockentity.getField(field) > 1) {
                ((ClickerContainer) f_97732_).blockentity.setField(field, ((ClickerContainer) f_97732_).blockentity.getField(field) - 1);;
            }
            playDownSound(Minecraft.m_91087_().m_91106_());
            // Speed packets carry the new value, unlike the toggle packets.
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(field, ((ClickerContainer) f_97732_).blockentity.getField(field), ((ClickerContainer) f_97732_).blockentity.m_58899_()));
            return true;
        }

        // Increase speed
        if (m_6774_(30, 27, 24, 14, mouseX, mouseY)) {

            int field = ClickerBlockEntity.Fields.SPEED.ordinal();
            if (((ClickerContainer) f_97732_).blockentity.getField(field) < 19) {
                ((ClickerContainer) f_97732_).blockentity.setField(field, ((ClickerContainer) f_97732_).blockentity.getField(field) + 1);;
            }
            playDownSound(Minecraft.m_91087_().m_91106_());
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(field, ((ClickerContainer) f_97732_).blockentity.getField(field), ((ClickerContainer) f_97732_).blockentity.m_58899_()));
            return true;
        }

        // Toggle right click / left click
        if (m_6774_(6, 48, 24, 14, mouseX, mouseY)) {

            int field = ClickerBlockEntity.Fields.RIGHTCLICK.ordinal();
            // A value of 1 switches to left click (0); any other value switches to right click
            // (1).
            if (((ClickerContainer) f_97732_).blockentity.getField(field) == 1) {
                ((ClickerContainer) f_97732_).blockentity.setField(ClickerBlockEntity.Fields.RIGHTCLICK.ordinal(), 0);
            } else {
                ((ClickerContainer) f_97732_).blockentity.setField(ClickerBlockEntity.Fields.RIGHTCLICK.ordinal(), 1);
            }

            playDownSound(Minecraft.m_91087_().m_91106_());
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(ClickerBlockEntity.Fields.RIGHTCLICK.ordinal(), ((ClickerContainer) f_97732_).blockentity.m_58899_()));
            return true;
        }

        // Toggle crouching
        if (m_6774_(6, 68, 24, 14, mouseX, mouseY)) {
            int field = ClickerBlockEntity.Fields.CROUCH.ordinal();
            // A value of 0 becomes 1, and any other value becomes 0.
            if (((ClickerContainer) f_97732_).blockentity.getField(field) == 0) {
                ((ClickerContainer) f_97732_).blockentity.setField(ClickerBlockEntity.Fields.CROUCH.ordinal(), 1);
            } else {
                ((ClickerContainer) f_97732_).blockentity.setField(ClickerBlockEntity.Fields.CROUCH.ordinal(), 0);
            }

            playDownSound(Minecraft.m_91087_().m_91106_());
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(ClickerBlockEntity.Fields.CROUCH.ordinal(), ((ClickerContainer) f_97732_).blockentity.m_58899_()));
            return true;
        }

        // Clicks outside every region fall through to the base screen.
        return super.m_6375_(mouseX, mouseY, button);

    }

    @Override
    protected String getBarName() {
        return "Clicker";
    }

    @Override
    protected Vector2i getBackgroundImageSize() {
        return new Vector2i(176, 48);
    }

    @Override
    public void playDownSound(SoundManager handler) {
        // Every button click calls this with the client's sound manager; it plays
        // SoundEvents.f_12490_ as a UI sound at pitch 1.0.
        handler.m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12490_, 1.0F));
    }
}
