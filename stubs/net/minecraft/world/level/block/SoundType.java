// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType: holds only what this mod calls.
package net.minecraft.world.level.block;

/**
 * Every constant here reports volume and pitch 1 and one shared place sound, unlike Minecraft,
 * where each sound type has its own.
 */
public class SoundType {
	public static final SoundType f_56725_ = new SoundType();
	public static final SoundType f_56739_ = new SoundType();
	public static final SoundType f_56740_ = new SoundType();
	public static final SoundType f_56742_ = new SoundType();
	public static final SoundType f_56743_ = new SoundType();
	public static final SoundType f_56745_ = new SoundType();
	public static final SoundType f_56746_ = new SoundType();
	public static final SoundType f_56747_ = new SoundType();

	private final net.minecraft.sounds.SoundEvent placeSound = net.minecraft.sounds.SoundEvents.f_12634_;

	public float m_56773_() { return 1.0F; }
	public float m_56774_() { return 1.0F; }
	public net.minecraft.sounds.SoundEvent m_56777_() { return placeSound; }
}
