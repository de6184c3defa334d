// Stand-in for Forge's net.minecraftforge.client.gui.overlay.ForgeGui: holds only what this mod calls (nothing; it is the overlay's first argument).
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {}
