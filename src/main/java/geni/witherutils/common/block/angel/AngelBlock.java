/*
 * Defines a block whose drops are a fixed list and which can turn into a FallingBlockEntity. Using
 * it registers the position through m_186460_. When m_213897_ runs on the server with empty space
 * below, it spawns the entity and hands it to the falling hook. m_214162_ sometimes puts particles
 * under the block while the space below is empty.
 */
package geni.witherutils.common.block.angel;

import geni.witherutils.common.base.WitherBlock;
import geni.witherutils.registry.BlockRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;

public class AngelBlock extends WitherBlock implements Fallable {

    public AngelBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
    
    @Override
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder){
		// Ignores state and builder, so each call returns one BlockRegistry.CASE block plus four
		// each of Items.f_42587_ and Items.f_42402_.
		List<ItemStack> dropsOriginal = new ArrayList<>();
		dropsOriginal.add(new ItemStack((ItemLike) BlockRegistry.CASE.get(), 1));
		dropsOriginal.add(new ItemStack(Items.f_42587_, 4));
		dropsOriginal.add(new ItemStack(Items.f_42402_, 4));
		return dropsOriginal;
    }
    
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
    	// Passes this position, this block and 2 to m_186460_ before the parent produces the click
    	// result.
    	world.m_186460_(pos, this, 2);
        return super.m_6227_(state, world, pos, player, hand, hit);
    }

     @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Stops when the state below reports m_60795_ false or pos is under the level's m_141937_;
        // the entity is built only when both checks pass.
        if (!level.m_8055_(pos.m_7495_()).m_60795_() || pos.m_123342_() < level.m_141937_()) {
            return;
        }
        FallingBlockEntity fallingblockentity = FallingBlockEntity.m_201971_(level, pos, state);
        this.falling(fallingblockentity);
    }

    /**
     * Receives each entity m_213897_ creates; the body is empty, so a subclass can override it to
     * adjust the entity.
     */
    protected void falling(FallingBlockEntity entity) {
    }

	@Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Only a result of 0 from m_188503_(16) gets past this point, which thins out the
        // particles.
        if (random.m_188503_(16) != 0) return;
    
        BlockPos blockpos = pos.m_7495_();
        if (level.m_8055_(blockpos).m_60795_()) {
            // Gives a random x and z inside the block's column, 0.05 below its base, with zero
            // velocity: pos (4, 70, -2) with draws 0.3 and 0.8 gives (4.3, 69.95, -1.2).
            double d0 = (double)pos.m_123341_() + random.m_188500_();
            double d1 = (double)pos.m_123342_() - 0.05D;
            double d2 = (double)pos.m_123343_() + random.m_188500_();
            level.m_7106_(new BlockParticleOption(ParticleTypes.f_123814_, state), d0, d1, d2, 0.0D, 0.0D, 0.0D);
        }
    }

	/**
	 * -16777216 is 0xFF000000, with all arguments ignored.
	 */
	public int getDustColor(BlockState state, BlockGetter level, BlockPos pos) {
		return -16777216;
    }
}
