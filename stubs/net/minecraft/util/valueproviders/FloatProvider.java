// Stand-in for Minecraft's net.minecraft.util.valueproviders.FloatProvider: holds only what this mod calls.
package net.minecraft.util.valueproviders;

public abstract class FloatProvider {
}
