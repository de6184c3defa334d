// Stand-in for Minecraft's net.minecraft.client.KeyMapping: holds only what this mod calls; a key press counts a click on the mappings bound to that key.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
	private static final List<KeyMapping> ALL = new ArrayList<>();
	private final String name;
	private final String category;
	private final InputConstants.Key key;
	private int clickCount;
	private boolean isDown;

	public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
		this.name = name;
		this.key = type.m_84895_(keyCode);
		this.category = category;
		ALL.add(this);
	}
	public InputConstants.Key getKey() { return key; }

	/** The key was pressed: one more click for every mapping bound to it. */
	public static void m_90835_(InputConstants.Key key) {
		for (KeyMapping mapping : ALL)
			if (mapping.key == key) mapping.clickCount++;
	}

	/** Takes one click, if there is one. */
	public boolean m_90859_() {
		if (clickCount == 0) return false;
		clickCount--;
		return true;
	}

	public boolean m_90857_() { return isDown; }
}
