// Stand-in for Forge's net.minecraftforge.common.util.FakePlayer: holds only what this mod calls; a server player under its own profile that is not in the level's player list.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
	private final GameProfile profile;

	public FakePlayer(ServerLevel level, GameProfile name) {
		super(level);
		this.profile = name;
	}

	@Override public GameProfile m_36316_() { return profile; }
}
