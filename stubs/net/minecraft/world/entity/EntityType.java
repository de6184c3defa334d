// Stand-in for Minecraft's net.minecraft.world.entity.EntityType: holds only what this mod calls, with its builder (factory, category, size).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final EntityDimensions dimensions;

	public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions) {
		this.factory = factory;
		this.category = category;
		this.dimensions = dimensions;
	}

	@Nullable public T m_20615_(Level level) { return factory.m_20721_(this, level); }

	/** Spawns one on the block's centre as a spawn egg or summon does: the mob's spawn setup, then into the level (y offsets and facing not played). */
	@Nullable
	public T m_20592_(net.minecraft.server.level.ServerLevel level, @Nullable net.minecraft.world.item.ItemStack stack, @Nullable net.minecraft.world.entity.player.Player player, net.minecraft.core.BlockPos pos, MobSpawnType reason, boolean offsetY, boolean offsetYMore) {
		T entity = m_20615_(level);
		entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
		if (entity instanceof Mob mob) mob.m_6518_(level, new net.minecraft.world.DifficultyInstance(level.m_46791_(), level.m_46467_(), 0, 0), reason, null, null);
		level.m_7967_(entity);
		return entity;
	}

	public MobCategory m_20674_() { return category; }
	/** The registry id, without the namespace when it is minecraft's. */
	public String m_147048_() {
		net.minecraft.resources.ResourceLocation key = net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.getKey(this);
		return key == null ? "" : key.m_135827_().equals("minecraft") ? key.m_135815_() : key.toString();
	}
	public EntityDimensions m_20680_() { return dimensions; }

	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

		public Builder<T> m_20699_(float width, float height) {
			this.dimensions = EntityDimensions.m_20395_(width, height);
			return this;
		}

		public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, dimensions); }
	}
}
