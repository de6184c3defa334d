// Stand-in for Minecraft's net.minecraft.util.random.SimpleWeightedRandomList: holds only what this mod calls.
package net.minecraft.util.random;

import java.util.ArrayList;
import java.util.List;

public class SimpleWeightedRandomList<E> {
	public final List<E> entries;

	private SimpleWeightedRandomList(List<E> entries) { this.entries = List.copyOf(entries); }

	public static <E> Builder<E> m_146263_() { return new Builder<>(); }

	public static class Builder<E> {
		private final List<E> entries = new ArrayList<>();

		/**
		 * The weight is ignored here; Minecraft stores it for weighted picks.
		 */
		public Builder<E> m_146271_(E entry, int weight) {
			entries.add(entry);
			return this;
		}

		public SimpleWeightedRandomList<E> build() { return new SimpleWeightedRandomList<>(entries); }
	}
}
