/*
 * Shows the client-side screen for the scanner menu. Seven buttons each raise one
 * ScannerBlockEntity field by one on the client copy, then send the field index, new value and
 * block position to the server in a PacketTileData. The background pass draws the title and a
 * column of seven sensor readings, read straight from the block entity's public fields. Buttons
 * are laid out in two columns relative to the f_97735_ and f_97736_ offsets.
 */
package geni.witherutils.common.block.actor.scanner;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.gui.button.ButtonMachine;
import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.common.network.PacketTileData;
import geni.witherutils.registry.PacketRegistry;
import geni.witherutils.registry.TextureRegistry;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ScannerScreen extends WitherBaseScreen<ScannerContainer> {

    private ButtonMachine blockButton;
    private ButtonMachine fluidButton;
    private ButtonMachine growthButton;
    private ButtonMachine entityButton;
    private ButtonMachine playerButton;
    private ButtonMachine enemyButton;
    private ButtonMachine invButton;
    ScannerContainer container;

    public ScannerScreen(ScannerContainer container, Inventory playerInventory, Component titleIn) {
        super(container, playerInventory, titleIn);
        this.container=container;
    }
 
    @Override
    public void m_7856_() {
        super.m_7856_();
        // Every button callback follows the same steps: read the field, add one, write it locally,
        // then send it. No bound or wrap is applied here, so each click raises the value further
        // unless setField or the server limits it. For example, a BLOCK field at 0 becomes 1 after
        // one click, and 1 is what gets sent.
        this.blockButton = m_142416_(new ButtonMachine(this.f_97735_ + 30, this.f_97736_+ 20, 50, 16, "BLOCK SCANNER", p -> {
            int f= ScannerBlockEntity.Fields.BLOCK.ordinal();
            this.container.blockentity.setField(f, this.container.blockentity.getField(f) + 1);
            // getField is read again after setField, so the packet carries whatever the local copy
            // now holds, including any change setField made to the raw sum.
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, this.container.blockentity.getField(f), container.blockentity.m_58899_()));
        }));
        this.blockButton.setTooltip("Scan for Blocks!");
        // The first column sits at x offset 30, with rows at y offsets 20, 40 and 60, each 16
        // pixels tall, leaving 4-pixel gaps.
        this.fluidButton = m_142416_(new ButtonMachine(this.f_97735_ + 30, this.f_97736_+ 40, 50, 16, "FLUID SCANNER", p -> {
            int f= ScannerBlockEntity.Fields.FLUID.ordinal();
            this.container.blockentity.setField(f, this.container.blockentity.getField(f) + 1);
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, this.container.blockentity.getField(f), container.blockentity.m_58899_()));
        }));
        this.fluidButton.setTooltip("Scan for Fluids!");
        this.growthButton = m_142416_(new ButtonMachine(this.f_97735_ + 30, this.f_97736_+ 60, 50, 16, "GROWTH SCANNER", p -> {
            int f= ScannerBlockEntity.Fields.GROWTH.ordinal();
            this.container.blockentity.setField(f, this.container.blockentity.getField(f) + 1);
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, this.container.blockentity.getField(f), container.blockentity.m_58899_()));
        }));
        this.growthButton.setTooltip("Scan the Growth Status!");
        // The second column starts at x offset 90. Being 50 wide, it leaves a 10-pixel gap after
        // the first column.
        this.entityButton = m_142416_(new ButtonMachine(this.f_97735_ + 90, this.f_97736_+ 20, 50, 16, "ENTITY SCANNER", p -> {
            int f= ScannerBlockEntity.Fields.ENTITY.ordinal();
            this.container.blockentity.setField(f, this.container.blockentity.getField(f) + 1);
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, this.container.blockentity.getField(f), container.blockentity.m_58899_()));
        }));
        this.entityButton.setTooltip("Scan the Area for Entity!");
        this.playerButton = m_142416_(new ButtonMachine(this.f_97735_ + 90, this.f_97736_+ 40, 50, 16, "PLAYER SCANNER", p -> {
            int f= ScannerBlockEntity.Fields.PLAYER.ordinal();
            this.container.blockentity.setField(f, this.container.blockentity.getField(f) + 1);
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, this.container.blockentity.getField(f), container.blockentity.m_58899_()));
        }));
        this.playerButton.setTooltip("Scan the Area for Player!");
        this.enemyButton = m_142416_(new ButtonMachine(this.f_97735_ + 90, this.f_97736_+ 60, 50, 16, "ENEMY SCANNER", p -> {
            int f= ScannerBlockEntity.Fields.ENEMY.ordinal();
            this.container.blockentity.setField(f, this.container.blockentity.getField(f) + 1);
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, this.container.blockentity.getField(f), container.blockentity.m_58899_()));
        }));
        this.enemyButton.setTooltip("Scan the Area for Enemy!");
        // The inventory button adds a fourth row at y offset 80, so this column is taller than the
        // first.
        this.invButton = m_142416_(new ButtonMachine(this.f_97735_ + 90, this.f_97736_+ 80, 50, 16, "INVENTORY SCANNER", p -> {
            int f= ScannerBlockEntity.Fields.INV.ordinal();
            this.container.blockentity.setField(f, this.container.blockentity.getField(f) + 1);
            PacketRegistry.INSTANCE.sendToServer(new PacketTileData(f, this.container.blockentity.getField(f), container.blockentity.m_58899_()));
        }));
        this.invButton.setTooltip("If equals to Inventory Slot Stack!");
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // m_7333_ runs before the parent render and m_7025_ after it, so the first draws beneath
        // the screen's contents and the second on top.
        m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        m_7025_(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
        // The parent is not called here, so button tooltips are the only thing drawn in this step.
        drawButtonTooltips(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        // The standard inventory background is drawn before any text so the labels stay visible on
        // top of it.
        drawBackground(ms, TextureRegistry.STANDARDINVENTORY);
        // The colour 16777215 is 0xFFFFFF, which is opaque-free white in RGB.
        m_93236_(ms, this.f_96547_, new String("Scanner"), this.f_97735_ + 8, f_97736_ + 7, 16777215);
        // The sensor readings start 100 pixels left of the f_97735_ offset, beside the panel, in
        // rows 10 pixels apart from y offset 5 to 65. They show the client copy's fields, so they
        // change only as that copy updates.
        m_93236_(ms, this.f_96547_, new String("Sensor Block: " + (this.container.blockentity) .blocksensor), this.f_97735_- 100, this.f_97736_+5, 16777215);
        m_93236_(ms, this.f_96547_, new String("Sensor Fluid: " + (this.container.blockentity).fluidsensor), this.f_97735_- 100, this.f_97736_+15, 16777215);
        m_93236_(ms, this.f_96547_, new String("Sensor Growth: " + (this.container.blockentity).growthsensor), this.f_97735_- 100, this.f_97736_+25, 16777215);
        m_93236_(ms, this.f_96547_, new String("Sensor Entity: " + (this.container.blockentity).entitysensor), this.f_97735_- 100, this.f_97736_+35, 16777215);
        m_93236_(ms, this.f_96547_, new String("Sensor Player: " + (this.container.blockentity).playersensor), this.f_97735_- 100, this.f_97736_+45, 16777215);
        m_93236_(ms, this.f_96547_, new String("Sensor Enemy: " + (this.container.blockentity).enemysensor), this.f_97735_- 100, this.f_97736_+55, 16777215);
        m_93236_(ms, this.f_96547_, new String("Sensor InvStack: " + (this.container.blockentity).invsensor), this.f_97735_- 100, this.f_97736_+65, 16777215);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {
        // This passes straight through to the parent with no extra handling.
        return super.m_6375_(mouseX, mouseY, mouseButton);

    }

    @Override
    protected String getBarName() {
        // The parent uses this fixed name for the screen's bar label.
        return "Scanner";
    }

    
    
}
