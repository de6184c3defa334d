// Stand-in for Minecraft's net.minecraft.client.player.AbstractClientPlayer: holds only what this mod calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class AbstractClientPlayer extends Player {
	public final ClientLevel f_108545_;

	public AbstractClientPlayer(ClientLevel level) {
		super(level);
		this.f_108545_ = level;
	}
}
