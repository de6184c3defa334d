/*
 * Draws the heat generator screen: an energy bar widget, fixed info text with the current
 * generation rate and, when enabled, the efficiency value, a spinning gear and an animation over
 * the charging slot. Values are read straight from the menu's block entity each frame. The
 * animation frame lives in timer, which the container tick advances only while menu slot 1 holds
 * an item. Closing the screen plays a sound at the block's position before the parent closes it.
 */
package geni.witherutils.base.common.block.generator.heat;

import com.mojang.math.Axis;

import geni.witherutils.WitherUtils;
import geni.witherutils.base.common.base.WitherMachineMenu;
import geni.witherutils.base.common.init.WUTSounds;
import geni.witherutils.core.client.gui.screen.WUTScreen;
import geni.witherutils.core.client.gui.widgets.EnergyWidget;
import geni.witherutils.core.common.math.Vector2i;
import geni.witherutils.core.common.util.SoundUtil;

import java.text.NumberFormat;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class HeatGeneratorScreen extends WUTScreen<HeatGeneratorContainer> {
 
    /**
     * Frame index for the slot animation, 0 to 14; 0 means nothing is drawn.
     */
    private int timer;

    public HeatGeneratorScreen(HeatGeneratorContainer pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // The energy bar sits 8 and 23 pixels inside the GUI origin, 16 wide and 40 high, and
        // reads the block entity's storage through a supplier.
        m_169394_(new EnergyWidget(this, (WitherMachineMenu<?>) m_6262_(), f_96547_,
            m_6262_().getBlockEntity()::getEnergyStorage,
            8 + f_97735_, 23 + f_97736_,
            16, 40));
    }

    @Override
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTicks) {
        // The background is drawn first, then the parent content, then tooltips, and the custom
        // text and effects last so they appear on top.
        m_280273_(gg);
        super.m_88315_(gg, mouseX, mouseY, partialTicks);
        m_280072_(gg, mouseX, mouseY);
        drawTextWithScale(gg, Component.m_237113_("Generator Info"), 45  + f_97735_, 30  + f_97736_, 0xFFFFFF00, .845f);
        drawTextWithScale(gg, Component.m_237113_("Energy for Blockheads"), 47  + f_97735_, 36  + f_97736_, 0xFFCCCCAA, .5f);
        // The blank spaces before the unit leave room for the rate, which is drawn separately at a
        // larger scale at x offset 78.
        drawTextWithScale(gg, Component.m_237113_("Generates: ").m_7220_(Component.m_237113_(ChatFormatting.WHITE + "       RF/FE")), 47  + f_97735_, 46  + f_97736_, 0xFF00FF00, .5f);
        drawTextWithScale(gg, Component.m_237113_("" + ChatFormatting.WHITE + m_6262_().getBlockEntity().getGenerationRate()), 78  + f_97735_, 46  + f_97736_, 0xFF00FF00, .75F);
        if (m_6262_().getBlockEntity().hasEfficiencyRate()) {
            // An English locale keeps the decimal separator fixed whatever the client's language
            // is.
            NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
            drawTextWithScale(gg, Component.m_237113_("Efficiency: "), 47  + f_97735_, 56  + f_97736_, 0xFF00FF00, .5f);
            drawTextWithScale(gg, Component.m_237113_(ChatFormatting.WHITE + format.format(m_6262_().getBlockEntity().getEfficiencyRate())), 78  + f_97735_, 56  + f_97736_, 0xFF00FF00, .75f);
        }
        
        renderEffectChannel(gg, mouseX, mouseY, partialTicks, 1 + m_6262_().getBlockEntity().getGenerationRate());
        renderAnimated(gg, mouseY, mouseY, partialTicks, timer);
        // Slot outlines are drawn greyed when the corresponding menu slot is not in use: slot 0
        // for the input and slot 2 for the output.
        drawSlotNormal(gg, 150 ,26,true, false, !m_6262_().m_38853_(0).m_6657_());
        drawSlotNormal(gg, 150 ,58,false, true, !m_6262_().m_38853_(2).m_6657_());
    }

    public void renderEffectChannel(GuiGraphics gg, int mouseX, int mouseY, float partialTicks, int currentSpeed) {
        Minecraft mc = Minecraft.m_91087_();
        gg.m_280168_().m_85836_();
        gg.m_280168_().m_252880_(108  + f_97735_, 35  + f_97736_, 0.0f);
        // The gear turns 2 degrees per game tick in the negative direction and completes a full
        // turn every 180 ticks, since time modulo 180 times 2 covers 0 to 358 degrees.
        gg.m_280168_().m_252781_(Axis.f_252403_.m_252977_(-2.0F * (mc.f_91074_.f_108545_.m_46467_() % 180L)));
        // Drawing at -10,-10 with size 20 centres the texture on the translated point, so it spins
        // around its middle.
        gg.m_280163_(WitherUtils.loc("textures/item/withersteel_gear.png"), -10, -10, 0.0F, 0.0F, 20, 20, 20, 20);
        gg.m_280168_().m_85849_();
    }

    public void renderAnimated(GuiGraphics gg, int mouseX, int mouseY, float partialTicks, int timer) {
        if (timer == 0){
            return;
        }
        gg.m_280168_().m_85836_();
        // The sheet is 480 pixels tall, which holds 15 frames of 32, and the vertical offset
        // timer*32 selects the frame; frame 0 is never drawn because of the early return.
        gg.m_280163_(WitherUtils.loc("textures/block/blitz.png"), 140 + f_97735_, 44 + f_97736_, 0.0F, (float)(timer * 32), 32, 32, 32, 480);
        gg.m_280168_().m_85849_();
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        // While slot 1 holds an item, timer counts 1 to 14 and then wraps back to 0; otherwise it
        // is held at 0 and the animation stops.
        if (m_6262_().m_38853_(1).m_6657_()) {
            if (timer < 14) {
                timer++;
            } else {
                this.timer = 0;
            }
        } else {
            this.timer = 0;
        }
    }

    @Override
    protected String getBarName() {
        return "Heat Generator";
    }

    @Override
    public ResourceLocation getBackgroundImage() {
        return WitherUtils.loc("textures/gui/generator.png");
    }

    @Override
    protected Vector2i getBackgroundImageSize() {
        // Matches the size of the generator background texture used by this screen.
        return new Vector2i(176, 131);
    }

    @Override
    public void m_7379_() {
        // The sound plays at the block's position, and the parent close follows so the menu is
        // still available while the sound call reads it.
        SoundUtil.playSound(m_6262_().getBlockEntity().m_58904_(), m_6262_().getBlockEntity().m_58899_(), WUTSounds.BUCKET.get(), 0.4f);
        super.m_7379_();
    }
}
