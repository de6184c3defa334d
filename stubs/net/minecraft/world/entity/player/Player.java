// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: holds only what this mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private boolean creative;
	/** The open menu; null while none is open (the stand-in has no inventory menu). */
	public net.minecraft.world.inventory.AbstractContainerMenu f_36096_;

	private final com.mojang.authlib.GameProfile gameProfile;

	public Player(Level level) { this(level, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Player")); }

	public Player(Level level, com.mojang.authlib.GameProfile gameProfile) {
		super(level);
		this.gameProfile = gameProfile;
	}

	public com.mojang.authlib.GameProfile m_36316_() { return gameProfile; }

	public Inventory m_150109_() { return inventory; }

	/** Messages shown to this player (chat or above the hotbar), as the stand-in records them. */
	public final java.util.List<net.minecraft.network.chat.Component> messages = new java.util.ArrayList<>();

	public void m_5661_(net.minecraft.network.chat.Component message, boolean actionBar) { messages.add(message); }

	public void m_6915_() {
		if (f_36096_ != null) f_36096_.m_6877_(this);
		f_36096_ = null;
	}
	public boolean m_7500_() { return creative; }
	public void setCreative(boolean creative) { this.creative = creative; }

	@Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }
}
