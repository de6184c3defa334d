// Stand-in for Minecraft's net.minecraft.world.entity.NeutralMob: holds only what this mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;

public interface NeutralMob {
	int m_6784_();
	void m_7870_(int time);
	@Nullable UUID m_6120_();
	void m_6925_(@Nullable UUID target);
	void m_6825_();

	/** Drops the target once the anger time has run out (the anger time is kept by the mob). */
	default void m_21666_(ServerLevel level, boolean updateAnger) {
		if (updateAnger && m_6784_() > 0) m_7870_(m_6784_() - 1);
	}
}
