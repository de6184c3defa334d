// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: holds only what this mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private boolean creative;
	private final com.mojang.authlib.GameProfile gameProfile = new com.mojang.authlib.GameProfile(m_20148_(), "Player");
	/** System messages sent to this player, as the stand-in records them. */
	public final java.util.List<net.minecraft.network.chat.Component> systemMessages = new java.util.ArrayList<>();
	/** The open menu; null while none is open (the stand-in has no inventory menu). */
	public net.minecraft.world.inventory.AbstractContainerMenu f_36096_;

	public Player(Level level) {
		super(level);
		addAttribute(net.minecraftforge.common.ForgeMod.REACH_DISTANCE.get());
	}

	public Inventory m_150109_() { return inventory; }

	public void m_6915_() {
		if (f_36096_ != null) f_36096_.m_6877_(this);
		f_36096_ = null;
	}
	public boolean m_7500_() { return creative; }
	public void setCreative(boolean creative) { this.creative = creative; }

	@Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }

	public com.mojang.authlib.GameProfile m_36316_() { return gameProfile; }
	@Override public void m_213846_(net.minecraft.network.chat.Component message) { systemMessages.add(message); }

	/** The living step of a player: it touches the entities its box (grown by 1, 0.5, 1) reaches. */
	@Override
	public void m_8107_() {
		super.m_8107_();
		net.minecraft.world.phys.AABB reach = m_20191_().m_82377_(1.0D, 0.5D, 1.0D);
		for (net.minecraft.world.entity.Entity entity : java.util.List.copyOf(f_19853_.getEntities()))
			if (entity != this && entity.m_20191_().m_82381_(reach)) entity.m_6123_(this);
	}
}
