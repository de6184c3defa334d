// Stand-in for Minecraft's net.minecraft.world.level.EntityGetter: holds only what this mod calls.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;

public interface EntityGetter {
	List<? extends Player> m_6907_();

	/** The entities of that class whose box meets the area. */
	<T extends net.minecraft.world.entity.Entity> List<T> m_45976_(Class<T> type, net.minecraft.world.phys.AABB area);

	@Nullable
	default Player m_46003_(UUID uuid) {
		return m_6907_().stream().filter(p -> uuid.equals(p.m_20148_())).findFirst().orElse(null);
	}
}
