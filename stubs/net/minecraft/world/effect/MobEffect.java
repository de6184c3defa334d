// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect: holds only what this mod calls.
package net.minecraft.world.effect;

public class MobEffect {
	protected MobEffect(MobEffectCategory category, int color) {}

	/** Whether the effect acts on this tick of its remaining duration. */
	public boolean m_6584_(int duration, int amplifier) { return false; }

	/** The effect's action on the entity. */
	public void m_6742_(net.minecraft.world.entity.LivingEntity entity, int amplifier) {}

	/** Forge's items that cure the effect (milk in the game). */
	public java.util.List<net.minecraft.world.item.ItemStack> getCurativeItems() { return new java.util.ArrayList<>(); }
}
