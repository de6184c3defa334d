// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect: holds only what this mod calls.
package net.minecraft.world.effect;

public class MobEffect {
	protected MobEffect(MobEffectCategory category, int color) {}
}
