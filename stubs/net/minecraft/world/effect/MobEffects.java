// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects: holds only what this mod calls.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, 0x5a6c81) {};
	public static final MobEffect f_19610_ = new MobEffect(MobEffectCategory.HARMFUL, 0x1f1f23) {};
	public static final MobEffect f_19614_ = new MobEffect(MobEffectCategory.HARMFUL, 0x4e9331) {};
	public static final MobEffect f_19615_ = new MobEffect(MobEffectCategory.HARMFUL, 0x352a27) {};
	public static final MobEffect f_19601_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0xf82423) {};
	public static final MobEffect f_19605_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0xcd5cab) {};
	public static final MobEffect f_19606_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0x99453a) {};
	public static final MobEffect f_19616_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0xf87d23) {};
}
