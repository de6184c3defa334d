/*
 * A glass-like block whose light blocking is set per instance: with lightblocked set, m_7753_
 * returns 255, and otherwise 4. It returns false from m_7420_ and true from
 * shouldDisplayFluidOverlay. m_6104_ treats a face as hidden when the neighbour is this same
 * block.
 */
package geni.witherutils.common.block;

import geni.witherutils.common.base.WitherBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class WitherGlassBlock extends WitherBlock
{
    /**
     * Fixed at construction; it alone decides what m_7753_ returns for every state and position.
     */
    private final boolean lightblocked;

    public WitherGlassBlock(boolean lightblocked, BlockBehaviour.Properties properties)
    {
        super(properties);
        this.lightblocked = lightblocked;
    }

    @SuppressWarnings("deprecation")
	@Override
    public int m_7753_(BlockState state, BlockGetter reader, BlockPos pos)
    {
        if(lightblocked)return 255;
        return 4;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos)
    {
        return false;
    }

    @SuppressWarnings("deprecation")
	@OnlyIn(Dist.CLIENT)
    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos)
    {
        return lightblocked ? 1.0f : 1.0f;
    }

    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter level, BlockPos pos, FluidState fluidState)
    {
        return true;
    }

    @SuppressWarnings("deprecation")
	@OnlyIn(Dist.CLIENT)
    @Override
    public boolean m_6104_(BlockState state, BlockState side, Direction faceType)
    {
        // The match is on the block, not the exact state, so two states of this block hide their
        // shared face; any other neighbour falls back to the parent's rule.
        return side.m_60713_(this) || super.m_6104_(state, side, faceType);
    }

}
