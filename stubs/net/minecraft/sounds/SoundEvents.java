// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents: holds only what this mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent f_11746_ = sound("block.chain.step");
	public static final SoundEvent f_11907_ = sound("block.furnace.fire_crackle");
	public static final SoundEvent f_11983_ = sound("block.glass.break");
	public static final SoundEvent f_12013_ = sound("entity.item_frame.add_item");
	public static final SoundEvent f_12031_ = sound("block.lava.extinguish");
	public static final SoundEvent f_12274_ = sound("entity.player.hurt_sweet_berry_bush");
	public static final SoundEvent f_11754_ = sound("entity.chicken.step");
	public static final SoundEvent f_11770_ = sound("item.bottle.fill");
	public static final SoundEvent f_11852_ = sound("entity.enderman.teleport");
	public static final SoundEvent f_12432_ = sound("entity.spider.ambient");
	public static final SoundEvent f_12433_ = sound("entity.spider.death");
	public static final SoundEvent f_12434_ = sound("entity.spider.hurt");
	public static final SoundEvent f_12598_ = sound("entity.zombie.ambient");
	public static final SoundEvent f_12603_ = sound("entity.zombie.death");
	public static final SoundEvent f_12608_ = sound("entity.zombie.hurt");
	public static final SoundEvent f_12614_ = sound("entity.zombie.step");
	public static final SoundEvent f_12404_ = sound("particle.soul_escape");
	public static final SoundEvent f_12490_ = sound("ui.button.click");

	private static SoundEvent sound(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
