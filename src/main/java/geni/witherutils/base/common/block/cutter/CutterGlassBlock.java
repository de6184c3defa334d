/*
 * A glass-like CutterBlock variant that carries a glowing flag fixed at construction.
 * getLightEmission and m_7753_ both read that flag through getIsGlowing, while the other overrides
 * return constants or defer to the parent.
 */
package geni.witherutils.base.common.block.cutter;

import geni.witherutils.common.block.cutter.CutterBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CutterGlassBlock extends CutterBlock {

    /**
     * Set once in the constructor and never changed, so a block's light output stays the same for
     * every state it takes.
     */
    private final boolean isGlowing;

    public CutterGlassBlock(BlockBehaviour.Properties properties, Block cutVariant, boolean isGlowing) {
        // cutVariant goes straight to CutterBlock and is not kept here.
        super(properties, cutVariant);
        this.isGlowing = isGlowing;
    }

    public boolean getIsGlowing() {
        return isGlowing;
    }

    // Glass does not let skylight pass straight down
    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return false;
    }

    @Deprecated
    @Override
    @OnlyIn(Dist.CLIENT)
    public float m_7749_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Constant 1.0F, ignoring state and position.
        return 1.0F;
    }

    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidState) {
        // True for every fluid state and position.
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean m_6104_(BlockState state, BlockState adjacentBlockState, Direction side) {
        // Short-circuits to true when the neighbour passes m_60713_(this); only otherwise is the
        // parent's answer used.
        return adjacentBlockState.m_60713_(this) || super.m_6104_(state, adjacentBlockState, side);
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
        // 15 is the game's maximum light level, so a glowing block emits full light and a plain
        // one emits none.
        return getIsGlowing() ? 15 : 0;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        // A plain block gives 0; a glowing one gives whatever level.m_7469_() returns for that
        // level.
        return getIsGlowing() ? level.m_7469_() : 0;
    }
}
