// Stand-in for Minecraft's net.minecraft.client.gui.Gui: holds only what this mod calls.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;

public class Gui extends GuiComponent {
	public static final ResourceLocation f_93098_ = new ResourceLocation("textures/gui/icons.png");
}
