// Stand-in for Minecraft's net.minecraft.world.entity.EntityDimensions: holds only what this mod calls.
package net.minecraft.world.entity;

public class EntityDimensions {
	public final float f_20377_;
	public final float f_20378_;

	public EntityDimensions(float width, float height) {
		this.f_20377_ = width;
		this.f_20378_ = height;
	}
}
