/*
 * Client screen for the miner menu. Each frame it reads the menu's block entity to draw the
 * background, energy bar, four toggle buttons (redstone, render, range and speed), a gear turned
 * by current speed, slot highlights and tooltips. A click on a button flips that field locally
 * through setField. It then sends PacketTileData with the field's ordinal and the block position
 * to the server. Any other click goes to the base screen.
 */
package geni.witherutils.common.block.miner;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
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
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class MinerScreen extends WitherBaseScreen<MinerContainer> {

    /**
     * The initializer reads f_97732_, which field initializers see only after the superclass
     * constructor has returned. The maximum energy is captured once here and not refreshed.
     */
    private EnergyBar energy = new EnergyBar(this, this.f_97732_.blockentity.getEnergyMax());

    public MinerScreen(MinerContainer container, Inventory playerInventory, Component titleIn) {
        super(container, playerInventory, titleIn);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();

        // Copies f_97735_ and f_97736_ after super.m_7856_ has run, so the bar uses the values
        // that call has just set.
        energy.guiLeft = f_97735_;
        energy.guiTop = f_97736_;
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {

        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        m_7025_(ms, mouseX, mouseY);
        // Energy tooltip is drawn last so it sits above the slot tooltips.
        energy.renderHoveredToolTip(ms, mouseX, mouseY, f_97732_.getEnergy());
    }

    public void renderRotatingGear(PoseStack ms, int mouseX, int mouseY, float partialTicks, int currentSpeed) {

        if (ConfigHandler.COMMON.guieffects.get()) {

            Minecraft mc = Minecraft.m_91087_();
            ms.m_85836_();
            RenderSystem.m_157427_(GameRenderer::m_172817_);
            RenderSystem.m_157456_(0, TextureRegistry.GEAR);
            ms.m_85837_(f_97735_ + 37, f_97736_ + 58, 0D);
            // The angle is -360 / currentSpeed times the game-time value modulo currentSpeed, one
            // full turn every currentSpeed ticks. For example, speed 8 at time 100 gives 100 % 8 =
            // 4 and -45 * 4 = -180 degrees. currentSpeed must be nonzero; m_7286_ passes 1 +
            // getCurrentSpeed.
            rotateAroundPivot(ms, new Vector3f(0,0,0), Vector3f.f_122227_,  -360.0F / currentSpeed * (mc.f_91074_.f_108545_.m_46467_() % currentSpeed), true); 
            // The -7,-7 offset centres the 14 by 14 gear texture on the rotation point set at
            // f_97735_ + 37, f_97736_ + 58.
            m_93133_(ms, -7, -7, 0, 0, 14, 14, 14, 14);
            ms.m_85849_();
        }
    }
 
 
    public static void rotateAroundPivot(PoseStack poseStack, Vector3f pivot, Vector3f axis, float angle, boolean degrees) {
        poseStack.m_85837_(pivot.m_122239_(),    pivot.m_122260_(),    pivot.m_122269_()); 
        poseStack.m_85845_(new Quaternion(axis, angle, degrees)); 
        poseStack.m_85837_(-pivot.m_122239_(), -pivot.m_122260_(), -pivot.m_122269_()); 

    }

    @Override
    protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {

        drawButtonTooltips(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {

        drawBackground(ms, TextureRegistry.MINER);
        energy.draw(ms, this.f_97732_.getEnergy());
        // Each button's lit state is drawn only when its feature is active; redstone is lit when
        // the machine does not require redstone.
        if (!f_97732_.blockentity.requiresRedstone()) drawRedstoneOnButton(ms, 151, 23);  
        if (f_97732_.blockentity.getRender() == 1) drawRenderOnButton(ms, 129, 23);
        if (f_97732_.blockentity.getRange() == 1) drawRangeOnButton(ms, 110, 23);
        if (f_97732_.blockentity.getSpeed() == 1) drawSpeedOnButton(ms, 91, 23);
      
        renderBar(ms, mouseX, mouseY, partialTicks, f_97732_.blockentity.requiresRedstone());
        renderRotatingGear(ms, mouseX, mouseY, partialTicks, 1 + (int) f_97732_.blockentity.getCurrentSpeed());
        
        // Starts at 10 because the ten machine slots come first in MinerContainer; every later
        // index is a player inventory slot.
        for(int i = 10; i< f_97732_.f_38839_.size() ; i++) {
        	
        	 int x = ((MinerContainer) this.f_97732_).m_38853_(i).f_40220_;
             int y = ((MinerContainer) this.f_97732_).m_38853_(i).f_40221_;
             drawHoverGrayInventorySlot(ms, x, y, 16, 16, mouseX, mouseY, m_6774_(x, y, 16, 16, mouseX, mouseY));
        	
        }
        // Slot 2 gets the blue input highlight at its own position, hovered or not.
        drawHoverBlueInputSlot(ms, ((MinerContainer) this.f_97732_).m_38853_(2).f_40220_, ((MinerContainer) this.f_97732_).m_38853_(2).f_40221_, 16, 16, mouseX, mouseY, m_6774_(((MinerContainer) this.f_97732_).m_38853_(2).f_40220_, ((MinerContainer) this.f_97732_).m_38853_(2).f_40221_, 16, 16, mouseX, mouseY));
      
        renderSlotColor(ms, mouseX, mouseY, false);

        List<Component> list = new ArrayList<Component>();

        // The soul bank hint appears only while the mouse is over the 18 by 18 area at 8,64 and
        // slot 9 is empty.
        if (m_6774_(8, 64, 18, 18, mouseX, mouseY)) {
            if (this.f_97732_.blockentity.getItemHandler().getStackInSlot(9).m_41619_())
            list.add(Component.m_237115_(UtilChat.lang("gui.witherutils.soulbankneeded")));
        }

        if (m_6774_(151, 23, 18, 18, mouseX, mouseY)) {
            list.add(Component.m_237115_(UtilChat.lang(f_97732_.blockentity.requiresRedstone() ? "gui.witherutils.reqredstone" : "gui.witherutils.reqredstonenot")));
        }
        if (m_6774_(129, 23, 18, 18, mouseX, mouseY)) {
            // Besides the translated key, the screen offsets and a colour value are passed as
            // translation arguments.
            list.add(Component.m_237110_(UtilChat.lang(f_97732_.blockentity.getRender() == 1 ? "gui.witherutils.renderon" : "gui.witherutils.renderoff"), f_97735_ + 8, f_97736_ - 12, 0xFFFFFF));
        }
        if (m_6774_(110, 23, 18, 18, mouseX, mouseY)) {
            list.add(Component.m_237110_(UtilChat.lang(f_97732_.blockentity.getRange() == 1 ? "gui.witherutils.rangeon" : "gui.witherutils.rangeoff"), f_97735_ + 8, f_97736_ - 12, 0xFFFFFF));
        }
        if (m_6774_(91, 23, 18, 18, mouseX, mouseY)) {
            list.add(Component.m_237110_(UtilChat.lang(f_97732_.blockentity.getSpeed() == 1 ? "gui.witherutils.speedon" : "gui.witherutils.speedoff"), f_97735_ + 8, f_97736_ - 12, 0xFFFFFF));
        }
        m_96597_(ms, list, mouseX, mouseY);

        
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {

        // Each button sets its field to 0 if it is currently on and 1 otherwise, for immediate
        // local feedback. The packet carries only the field ordinal and position, not the new
        // value. The four hit areas do not overlap, so one click toggles at most one field.
        if (m_6774_(151, 23, 18, 18, mouseX, mouseY)) {
            if (f_97732_.blockentity.requiresRedstone())
                f_97732_.blockentity.setField(MinerBlockEntity.Fields.REDSTONE.ordinal(), 0);
            else
                f_97732_.blockentity.setField(MinerBlockEntity.Fields.REDSTONE.ordinal(), 1);
            
            playDownSound(Minecraft.m_91087_().m_91106_());
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(MinerBlockEntity.Fields.REDSTONE.ordinal(), f_97732_.blockentity.m_58899_()));

        } else if (m_6774_(129, 23, 18, 18, mouseX, mouseY)) {
            if (f_97732_.blockentity.getRender() == 1)
                f_97732_.blockentity.setField(MinerBlockEntity.Fields.RENDER.ordinal(), 0);
            else
                f_97732_.blockentity.setField(MinerBlockEntity.Fields.RENDER.ordinal(), 1);
            
            playDownSound(Minecraft.m_91087_().m_91106_());
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(MinerBlockEntity.Fields.RENDER.ordinal(), f_97732_.blockentity.m_58899_()));

        } else if (m_6774_(110, 23, 18, 18, mouseX, mouseY)) {
            if (f_97732_.blockentity.getRange() == 1)
                f_97732_.blockentity.setField(MinerBlockEntity.Fields.RANGE.ordinal(), 0);
            else
                f_97732_.blockentity.setField(MinerBlockEntity.Fields.RANGE.ordinal(), 1);
            
            playDownSound(Minecraft.m_91087_().m_91106_());
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(MinerBlockEntity.Fields.RANGE.ordinal(), f_97732_.blockentity.m_58899_()));

        } else if (m_6774_(91, 23, 18, 18, mouseX, mouseY)) {
            if (f_97732_.blockentity.getSpeed() == 1)
                f_97732_.blockentity.setField(MinerBlockEntity.Fields.SPEED.ordinal(), 0);
            else
                f_97732_.blockentity.setField(MinerBlockEntity.Fields.SPEED.ordinal(), 1);
            
            playDownSound(Minecraft.m_91087_().m_91106_());
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(MinerBlockEntity.Fields.SPEED.ordinal(), f_97732_.blockentity.m_58899_()));

        } else
            return super.m_6375_(mouseX, mouseY, mouseButton);
        // Reached only after a button click; clicks outside the four buttons returned through the
        // base handler above.
        return true;
    }

    @Override
    protected String getBarName() {

        return "Miner";
    }

    @Override
    protected Vector2i getBackgroundImageSize() {

        // Must match the MINER background texture's dimensions of 176 by 173.
        return new Vector2i(176, 173);
    }
}
