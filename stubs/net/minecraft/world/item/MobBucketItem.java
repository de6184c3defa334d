// Stand-in for Minecraft's net.minecraft.world.item.MobBucketItem: holds only what this mod calls (the type the tank refuses).
package net.minecraft.world.item;

public class MobBucketItem extends BucketItem {
	public MobBucketItem(java.util.function.Supplier<? extends net.minecraft.world.level.material.Fluid> fluid, Item.Properties properties) { super(fluid, properties); }
}
