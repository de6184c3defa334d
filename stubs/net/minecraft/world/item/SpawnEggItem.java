// Stand-in for Minecraft's net.minecraft.world.item.SpawnEggItem: holds only what this mod calls; every egg made is listed by eggs().
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends Item {
	private static final List<SpawnEggItem> EGGS = new ArrayList<>();

	private final EntityType<?> defaultType;

	public SpawnEggItem(EntityType<?> type, int backgroundColor, int highlightColor, Item.Properties properties) {
		super(properties);
		this.defaultType = type;
		EGGS.add(this);
	}

	public static Iterable<SpawnEggItem> m_43233_() { return EGGS; }

	public EntityType<?> m_43228_(@Nullable CompoundTag tag) { return defaultType; }
}
