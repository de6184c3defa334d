// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen: holds only what this mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiComponent;

public class Screen extends GuiComponent {}
