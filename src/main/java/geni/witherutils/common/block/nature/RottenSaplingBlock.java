/*
 * Sapling that grows a RottenWoodTree, accepts only WITHEREARTH in m_6266_ and puts a purple
 * description line at the top of its tooltip.
 */
package geni.witherutils.common.block.nature;

import geni.witherutils.registry.BlockRegistry;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class RottenSaplingBlock extends SaplingBlock {
	public RottenSaplingBlock(BlockBehaviour.Properties properties) {
		// Each sapling block instance gets its own RottenWoodTree, which picks one of three tree
		// shapes each time it is asked.
		super(new RottenWoodTree(), properties);
	}

	@Override
	protected boolean m_6266_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Returns true only when the given state's block is WITHEREARTH; every other block gives
		// false.
		return (state.m_60713_(BlockRegistry.WITHEREARTH.get()));
	}

	@Override
	public void m_5871_(ItemStack stack, @Nullable BlockGetter world, List<Component> list, TooltipFlag flag) {
		// The key is this block's m_7705_ string plus ".desc". The line is added before super
		// runs, so it comes first in the list.
		TranslatableComponent component = new TranslatableComponent(this.m_7705_() + ".desc");
		component.m_130940_(ChatFormatting.LIGHT_PURPLE);
		list.add(component);
		super.m_5871_(stack, world, list, flag);
	}

}
