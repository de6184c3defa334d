// Stand-in for Minecraft's net.minecraft.world.level.block.WitherWallSkullBlock: holds only what this mod calls; placed against a block's side it faces away from it.
package net.minecraft.world.level.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class WitherWallSkullBlock extends Block {
	public WitherWallSkullBlock(Properties properties) {
		super(properties);
		m_49959_(f_49792_.m_61090_().m_61124_(HorizontalDirectionalBlock.f_54117_, net.minecraft.core.Direction.NORTH));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(HorizontalDirectionalBlock.f_54117_); }

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		net.minecraft.core.Direction face = context.m_43719_();
		return face.m_122434_().m_122478_() ? null : m_49966_().m_61124_(HorizontalDirectionalBlock.f_54117_, face);
	}
}
