// Stand-in for Minecraft's net.minecraft.tags.BlockTags: holds only what this mod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	public static final TagKey<Block> f_13076_ = new TagKey<>(new ResourceLocation("fire"));
	public static final TagKey<Block> f_144274_ = new TagKey<>(new ResourceLocation("dirt"));
	public static final TagKey<Block> f_13104_ = new TagKey<>(new ResourceLocation("saplings"));
	public static final TagKey<Block> f_13106_ = new TagKey<>(new ResourceLocation("logs"));
	public static final TagKey<Block> f_13035_ = new TagKey<>(new ResourceLocation("leaves"));
}
