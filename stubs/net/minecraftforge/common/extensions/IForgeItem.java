// Stand-in for Forge's net.minecraftforge.common.extensions.IForgeItem: holds only what this mod calls; the hooks themselves sit on the Item stand-in.
package net.minecraftforge.common.extensions;

public interface IForgeItem {}
