// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer: holds only what this mod calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {
	public Input f_108618_ = new Input();

	public LocalPlayer(ClientLevel level) { super(level); }
}
