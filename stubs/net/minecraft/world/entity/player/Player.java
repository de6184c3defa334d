// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: holds only what this mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private boolean creative;

	public Player(Level level) { super(level); }

	public Inventory m_150109_() { return inventory; }
	public boolean m_7500_() { return creative; }
	public void setCreative(boolean creative) { this.creative = creative; }

	@Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }
}
