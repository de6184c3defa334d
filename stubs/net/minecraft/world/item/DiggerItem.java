// Stand-in for Minecraft's net.minecraft.world.item.DiggerItem: holds only what this mod calls (the correct tool for the blocks its mineable tag holds; the stand-in's diggers are all diamond, so no tier check).
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends Item {
	private final TagKey<Block> blocks;

	public DiggerItem(TagKey<Block> blocks, Properties properties) {
		super(properties);
		this.blocks = blocks;
	}

	@Override
	public boolean m_8096_(BlockState state) { return state.m_204336_(blocks); }
}
