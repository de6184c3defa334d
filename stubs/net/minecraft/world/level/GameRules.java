// Stand-in for Minecraft's net.minecraft.world.level.GameRules: holds only what this mod calls; each level keeps its own rules, all at their defaults until set.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class GameRules {
	public static final Key<BooleanValue> f_46131_ = new Key<>("doFireTick", true);

	private final Map<Key<?>, BooleanValue> values = new HashMap<>();

	public BooleanValue m_46170_(Key<BooleanValue> key) { return values.computeIfAbsent(key, k -> new BooleanValue(key.defaultValue)); }

	public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

	public static final class Key<T> {
		private final String id;
		private final boolean defaultValue;

		Key(String id, boolean defaultValue) {
			this.id = id;
			this.defaultValue = defaultValue;
		}

		@Override public String toString() { return id; }
	}

	public static class BooleanValue {
		private boolean value;

		BooleanValue(boolean value) { this.value = value; }

		public boolean m_46223_() { return value; }
		public void m_46246_(boolean value, MinecraftServer server) { this.value = value; }
	}
}
