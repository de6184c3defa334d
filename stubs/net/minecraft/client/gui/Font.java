// Stand-in for Minecraft's net.minecraft.client.gui.Font: holds only what this mod calls; nothing is drawn, the strings drawn are kept.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

public class Font {
	public final List<String> drawn = new ArrayList<>();

	public int m_92750_(PoseStack pose, String text, float x, float y, int color) {
		drawn.add(text);
		return (int) x + text.length() * 6;
	}
}
