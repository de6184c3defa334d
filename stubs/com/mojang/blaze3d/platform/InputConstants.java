// Stand-in for Minecraft's com.mojang.blaze3d.platform.InputConstants: holds only what this mod calls.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class InputConstants {
	public static final int KEY_H = 72;
	public static final int KEY_J = 74;
	public static final int KEY_L = 76;
	public static final int KEY_O = 79;

	/**
	 * Only KEYSYM here; Minecraft's Type also has SCANCODE and MOUSE.
	 */
	public enum Type {
		KEYSYM;

		private final Map<Integer, Key> keys = new HashMap<>();

		public Key m_84895_(int keyCode) { return keys.computeIfAbsent(keyCode, code -> new Key(this, code)); }
	}

	public static final class Key {
		private final Type type;
		private final int value;

		private Key(Type type, int value) {
			this.type = type;
			this.value = value;
		}

		public Type m_84868_() { return type; }
		public int m_84873_() { return value; }
	}
}
