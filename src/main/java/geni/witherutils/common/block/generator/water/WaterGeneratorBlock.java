/*
 * Defines a horizontally facing generator block whose LIT state sets its light level and which
 * passes ticking to WaterGeneratorBlockEntity. One block entity is created per placed block, and
 * the ticker chosen here sends each tick to the client or server static entry point depending on
 * the level's f_46443_ flag.
 */
package geni.witherutils.common.block.generator.water;

import geni.witherutils.common.base.WitherBlockHorizontal;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Material;

public class WaterGeneratorBlock extends WitherBlockHorizontal {

    public WaterGeneratorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // New blocks start facing north and unlit; the block entity turns LIT on while it has
        // water power.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(LIT, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING and LIT must both be added here, or the default state above and the light check
        // below would use properties the state does not have.
        builder.m_61104_(FACING).m_61104_(LIT);
    }

    // =====================================================
    // Light emission
    // =====================================================
    
    @Override
    public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
        Block block = state.m_60734_();
        // A state that belongs to another block is handed to that block, so only this block's own
        // states read LIT: brightness 15 when lit, 0 otherwise.
        if (block != this) {
            return block.getLightEmission(state, world, pos);
        }
        else {
            return state.m_61143_(LIT) ? 15 : 0;
        }
    }

    // =====================================================
    // Block Entity Lifecycle
    // =====================================================

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new WaterGeneratorBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Both lambdas end in tick() on the block entity. tick() skips energy production when
        // f_46443_ is set, so the client still animates and lights up.
        return m_152132_(type, EntityRegistry.WATERGENERATOR.get(), level.f_46443_
            ? (lv, pos, st, be) -> WaterGeneratorBlockEntity.clientTick(lv, pos, st, be)
            : (lv, pos, st, be) -> WaterGeneratorBlockEntity.serverTick(lv, pos, st, be));
    }

    /**
     * Runs the same four-way test as WaterGeneratorBlockEntity.isFree, so change both together.
     */
    public static boolean isFree(BlockState state) {
        Material material = state.m_60767_();
        return state.m_60795_() || state.m_204336_(BlockTags.f_13076_) || material.m_76332_() || material.m_76336_();
    }
    
}
