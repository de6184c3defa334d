// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootContext: the random and the parameters (killed entity, ...) a loot roll reads.
package net.minecraft.world.level.storage.loot;

import java.util.Map;
import java.util.Random;

import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
	private final Random random;
	private final Map<LootContextParam<?>, Object> params;

	public LootContext(Random random, Map<LootContextParam<?>, Object> params) {
		this.random = random;
		this.params = params;
	}

	@SuppressWarnings("unchecked")
	public <T> T m_78953_(LootContextParam<T> param) { return (T) params.get(param); }

	public Random m_78933_() { return random; }

	public static class Builder {}
}
