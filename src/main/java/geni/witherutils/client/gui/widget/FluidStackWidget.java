/*
 * Draws a tank's fluid as a column tinted with the fluid's colour, rising from the bottom of its
 * area in proportion to amount over capacity, and shows "amount/capacity mB" while the mouse is
 * over the area. The tank is read through the supplier on every call, so the gauge follows the
 * current tank without being rebuilt.
 */
package geni.witherutils.client.gui.widget;

import java.util.function.Supplier;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.templates.FluidTank;

/**
 * The fluid gauge of a machine screen: the tank's fluid filled from the bottom of the area
 * (x, y, width, height) in proportion to amount / capacity, with the amount as a tooltip.
 */
public class FluidStackWidget extends GuiComponent implements Widget {

	private final Screen parent;
	private final Supplier<FluidTank> tank;
	private final int x, y, width, height;

	public FluidStackWidget(Screen parent, Supplier<FluidTank> tank, int x, int y, int width, int height) {
		this.parent = parent;
		this.tank = tank;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * The filled height in pixels for the tank's current amount.
	 */
	public int getFilledHeight() {
		FluidTank fluidTank = tank.get();
		// For example, capacity 4000, amount 1000 and height 52 give 13 pixels. The long product
		// avoids int overflow, min caps any overfill at the full height, and a capacity of 0 or
		// less draws nothing.
		return fluidTank.getCapacity() <= 0 ? 0 : (int) Math.min(height, (long) height * fluidTank.getFluidAmount() / fluidTank.getCapacity());
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		int filled = getFilledHeight();
		FluidStack fluid = tank.get().getFluid();
		FluidAttributes attributes = fluid.getFluid().getAttributes();
		int color = attributes.getColor(fluid);
		RenderSystem.m_157456_(0, TextureAtlas.f_118259_);
		// The colour is split into four bytes: bits 16–23 give red, 8–15 green, 0–7 blue and 24–31
		// alpha. Each byte is scaled to 0–1 and used as the tint.
		RenderSystem.m_157429_((color >> 16 & 0xFF) / 255.0F, (color >> 8 & 0xFF) / 255.0F, (color & 0xFF) / 255.0F, (color >> 24 & 0xFF) / 255.0F);
		// The column starts at y + height - filled, so it grows upward from the bottom edge. The
		// fluid's still texture sprite is looked up in the block atlas bound just above.
		m_93200_(ms, x, y + height - filled, m_93252_(), width, filled, Minecraft.m_91087_().m_91304_().m_119428_(TextureAtlas.f_118259_).m_118316_(attributes.getStillTexture(fluid)));
		// The tint is reset to white so that later drawing on the screen isn't coloured by the
		// fluid.
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		// The bounds are half-open, and x and y are compared with the mouse position directly,
		// with no panel offset added.
		if (x <= mouseX && mouseX < x + width && y <= mouseY && mouseY < y + height)
			parent.m_96602_(ms, new TextComponent(tank.get().getFluidAmount() + "/" + tank.get().getCapacity() + " mB"), mouseX, mouseY);
	}
}
