/*
 * An axis-oriented pillar block, built on RotatedPillarBlock, that adds a burst of particles when
 * its m_6402_ hook runs and puts a coloured description line in its item tooltip. Each override
 * calls its superclass method, so the inherited behaviour still happens alongside the additions.
 */
package geni.witherutils.common.base;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class WitherWoodBlock extends RotatedPillarBlock {

	public WitherWoodBlock(BlockBehaviour.Properties properties) {
		super(properties);	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack itemstack) {
		super.m_6402_(world, pos, state, entity, itemstack);
		{
			// Each of the 14 passes emits four particles, 56 in all. They spawn at y + 0.2, with x
			// and z jittered up to half a block either side of the centre. The four velocities
			// differ only in the signs of x and z, which spreads the puff along the four diagonals
			// while every particle sinks at -0.05.
			for (int i = 0; i < 14; ++i) {
				world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5D + (world.f_46441_.nextDouble() - 0.5D), pos.m_123342_() + 0.2D, pos.m_123343_() + 0.5D + (world.f_46441_.nextDouble() - 0.5D), 0.05D, -0.05D, 0.05D);
				world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5D + (world.f_46441_.nextDouble() - 0.5D), pos.m_123342_() + 0.2D, pos.m_123343_() + 0.5D + (world.f_46441_.nextDouble() - 0.5D), -0.05D, -0.05D, -0.05D);
				world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5D + (world.f_46441_.nextDouble() - 0.5D), pos.m_123342_() + 0.2D, pos.m_123343_() + 0.5D + (world.f_46441_.nextDouble() - 0.5D), 0.05D, -0.05D, -0.05D);
				world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5D + (world.f_46441_.nextDouble() - 0.5D), pos.m_123342_() + 0.2D, pos.m_123343_() + 0.5D + (world.f_46441_.nextDouble() - 0.5D), -0.05D, -0.05D, 0.05D);
			}
		}
	}

	@Override
	public void m_5871_(ItemStack stack, @Nullable BlockGetter world, List<Component> list, TooltipFlag flag) {
		// The key is the block's m_7705_() string plus ".desc", so each block needs a matching
		// translation entry. Adding the line before the super call puts it above any lines the
		// superclass appends.
		TranslatableComponent ttc = new TranslatableComponent((this.m_7705_()+".desc"));
		ttc.m_130940_(ChatFormatting.LIGHT_PURPLE);
		list.add(ttc);
		super.m_5871_(stack, world, list, flag);
	}
	
}
