/*
 * Ore block whose breaking can leave molten resin behind. onDestroyedByPlayer decides the outcome.
 * If the player passes m_7500_(), or the block will be harvested with a held stack carrying
 * f_44985_, the cell is set to Blocks.f_50016_. Otherwise, when f_46443_ is false, m_6240_ handles
 * the four horizontal neighbours, and then the broken cell itself becomes MOLTEN_WITHERREDRESIN
 * with f_54688_ at 1. getExpDrop gives its value independently of these paths.
 */
package geni.witherutils.common.block.fluid;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.BlockRegistry;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class WitherRedResinOreBlock extends WitherBlock {
	
	public WitherRedResinOreBlock(BlockBehaviour.Properties properties) {
		super(properties);		
	}	

	/**
	 * Unless the stack carries f_44985_ (then the normal drops apply), each horizontal neighbour
	 * whose state passes m_60795_ becomes molten resin with f_54688_ set
	 * to 1, using flag 3. The blocks above and below are never changed.
	 */
	@Override
	public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity entity, ItemStack stack) {

		if (EnchantmentHelper.m_44843_(Enchantments.f_44985_, stack) > 0) {
			super.m_6240_(level, player, pos, state, entity, stack);
			return;
		}

		// All four states are read before any cell is written, so each check sees the neighbours
		// as they were when m_6240_ began.
		BlockState northstate = level.m_8055_(pos.m_142300_(Direction.NORTH));
		BlockState southstate = level.m_8055_(pos.m_142300_(Direction.SOUTH));
		BlockState weststate = level.m_8055_(pos.m_142300_(Direction.WEST));
		BlockState eaststate = level.m_8055_(pos.m_142300_(Direction.EAST));

		if (northstate.m_60795_()) {
			// North pairs with z - 1 and south with z + 1, west with x - 1 and east with x + 1, so
			// each write lands on the cell whose state was just checked.
			level.m_7731_(pos.m_142082_(0, 0, -1), BlockRegistry.MOLTEN_WITHERREDRESIN.get().m_49966_().m_61124_(LiquidBlock.f_54688_, 1), 3);
		}

		if (southstate.m_60795_()) {
			level.m_7731_(pos.m_142082_(0, 0, 1), BlockRegistry.MOLTEN_WITHERREDRESIN.get().m_49966_().m_61124_(LiquidBlock.f_54688_, 1), 3);
		}

		if (weststate.m_60795_()) {
			level.m_7731_(pos.m_142082_(-1, 0, 0), BlockRegistry.MOLTEN_WITHERREDRESIN.get().m_49966_().m_61124_(LiquidBlock.f_54688_, 1), 3);
		}

		if (eaststate.m_60795_()) {
			level.m_7731_(pos.m_142082_(1, 0, 0), BlockRegistry.MOLTEN_WITHERREDRESIN.get().m_49966_().m_61124_(LiquidBlock.f_54688_, 1), 3);
		}
		
	}

	@Override
	public boolean onDestroyedByPlayer(BlockState state, Level world, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {

		// The stack is taken from the hand that m_7655_() reports, so it is whatever the player is
		// holding at the moment of breaking.
		ItemStack stack = player.m_21120_(player.m_7655_());
		// Because && binds tighter than ||, this reads as m_7500_() || (willHarvest && enchanted).
		// Example: willHarvest false with an enchanted stack skips this branch. m_6240_ then sees
		// the enchantment and runs only the superclass call, and the cell still becomes molten
		// resin below.
		if (player.m_7500_() || willHarvest && EnchantmentHelper.m_44843_(Enchantments.f_44985_, stack) > 0) {
			return world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
		}

		// m_6240_ runs only when f_46443_ is false, and it receives null as the block entity. When
		// f_46443_ is true, the neighbours are left alone, but the write below still happens.
		if (!world.f_46443_) {
			m_6240_(world, player, pos, state, null, stack);
		}
		
		// The broken cell is written after the neighbours, and this method returns the boolean
		// from m_7731_.
		return world.m_7731_(new BlockPos(pos), BlockRegistry.MOLTEN_WITHERREDRESIN.get().m_49966_().m_61124_(LiquidBlock.f_54688_, 1), 3);		
	}	
	
	@Override
     public int getExpDrop(BlockState state, LevelReader level, BlockPos pos, int fortune, int silktouch) {
        // Uses the level's own f_46441_ when a Level is given; any other LevelReader gets a fresh
        // Random. fortune and silktouch are ignored, so Mth.m_14072_ always receives 1 and 5.
        Random rand = level instanceof Level ? ((Level)level).f_46441_ : new Random();
        return Mth.m_14072_(rand, 1, 5);        
    }
	
}
