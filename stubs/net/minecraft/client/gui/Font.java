// Stand-in for Minecraft's net.minecraft.client.gui.Font: holds only what this mod calls; text is measured at 6 pixels a character and drawn nowhere.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import java.util.ArrayList;
import java.util.List;

public class Font {

	public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) { return (int) x + m_92895_(text); }

	public int m_92750_(PoseStack pose, String text, float x, float y, int color) {
		drawn.add(text);
		return (int) x + text.length() * 6;
	}
	public int m_92895_(String text) { return text == null ? 0 : text.length() * 6; }
	public final List<String> drawn = new ArrayList<>();
}
