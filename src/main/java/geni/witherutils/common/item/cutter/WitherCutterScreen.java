/*
 * Draws the cutter menu's screen. Each render call runs m_7333_ first and then the base render.
 * The background step draws the standard inventory texture, then passes the screen's left and top
 * position, source 0,0 and its width and height to m_93228_. getBarName gives the base screen the
 * label "Cutter".
 */
package geni.witherutils.common.item.cutter;

import com.mojang.blaze3d.vertex.PoseStack;

import geni.witherutils.client.base.WitherBaseScreen;
import geni.witherutils.registry.TextureRegistry;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class WitherCutterScreen extends WitherBaseScreen<WitherCutterContainer> {

    private float scrollOffs;
    private boolean scrolling;
    private int startIndex;
    private boolean displayRecipes;

    public WitherCutterScreen(WitherCutterContainer screenContainer, Inventory inv, Component titleIn) {

        super(screenContainer, inv, titleIn);
    }

    @Override
    protected void m_7856_() {

        super.m_7856_();
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {

        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int x, int y) {

        drawBackground(ms, TextureRegistry.STANDARDINVENTORY);
        int left = this.f_97735_;
        int top = this.f_97736_;
        this.m_93228_(ms, left, top, 0, 0, f_97726_, f_97727_);
    }

    @Override
    protected String getBarName() {

        return "Cutter";
    }
}
