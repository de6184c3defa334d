// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents: holds only what this mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Each sound here is a plain SoundEvent built from its id and is never registered anywhere. In
 * Minecraft, each of these fields is registered in the sound event registry when the class loads.
 */
public class SoundEvents {
	public static final SoundEvent f_11746_ = sound("block.chain.step");
	public static final SoundEvent f_11704_ = sound("block.anvil.use");
	public static final SoundEvent f_11907_ = sound("block.furnace.fire_crackle");
	public static final SoundEvent f_11983_ = sound("block.glass.break");
	public static final SoundEvent f_12013_ = sound("entity.item_frame.add_item");
	public static final SoundEvent f_12031_ = sound("block.lava.extinguish");
	public static final SoundEvent f_12274_ = sound("entity.player.hurt_sweet_berry_bush");
	public static final SoundEvent f_11754_ = sound("entity.chicken.step");
	public static final SoundEvent f_11711_ = sound("block.bone_block.place");
	public static final SoundEvent f_12088_ = sound("block.lever.click");
	public static final SoundEvent f_12018_ = sound("entity.item.break");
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
	public static final SoundEvent f_11667_ = sound("block.anvil.place");
	public static final SoundEvent f_12447_ = sound("block.stone.place");
	public static final SoundEvent f_12490_ = sound("ui.button.click");
	public static final SoundEvent f_11679_ = sound("item.armor.equip_netherite");

	public static final SoundEvent f_11995_ = sound("block.gravel.hit");
	public static final SoundEvent f_12634_ = sound("block.stone.hit");
	public static final SoundEvent f_11930_ = sound("block.fire.extinguish");
	public static final SoundEvent f_12641_ = sound("block.wood.hit");

	private static SoundEvent sound(String name) { return new SoundEvent(new ResourceLocation(name)); }
	public static final SoundEvent f_11781_ = sound("item.bucket.fill");
	public static final SoundEvent f_11778_ = sound("item.bucket.empty");
	public static final SoundEvent f_11871_ = sound("entity.experience_orb.pickup");
}
