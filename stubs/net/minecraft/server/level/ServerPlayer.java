// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer: holds only what this mod calls.
package net.minecraft.server.level;

import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
	private final PlayerAdvancements advancements = new PlayerAdvancements(this);

	public ServerPlayer(ServerLevel level) { super(level); }
	public ServerPlayer(ServerLevel level, com.mojang.authlib.GameProfile profile) { super(level, profile); }

	public PlayerAdvancements m_8960_() { return advancements; }
	/** A sound sent to this player's client alone; the stand-in plays no sound. */
	public void m_6330_(net.minecraft.sounds.SoundEvent sound, net.minecraft.sounds.SoundSource source, float volume, float pitch) {}
	public ServerLevel m_183503_() { return (ServerLevel) f_19853_; }

	/** A vanilla menu opens as NetworkHooks opens the mod's: the integrated client builds its copy from the menu's type. */
	@Override
	public java.util.OptionalInt m_5893_(net.minecraft.world.MenuProvider provider) {
		net.minecraftforge.network.NetworkHooks.openGui(this, provider);
		return f_36096_ == null ? java.util.OptionalInt.empty() : java.util.OptionalInt.of(f_36096_.f_38840_);
	}

	/** The entity tick, then the open menu: closed when no longer valid, else its changed data slots are sent. */
	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_36096_ != null) {
			if (!f_36096_.m_6875_(this)) m_6915_();
			else f_36096_.m_38946_();
		}
	}
}
