/*
 * Decides which neighbours a universal conduit links to, and supplies its block entity and server
 * ticker. canConnectTo accepts a neighbour whose block entity offers an item, fluid or energy
 * capability on the side given by facing.m_122424_(). isPipe accepts only a neighbour that is this
 * same block. Each placed block gets a ConduitUniversalBlockEntity ticked through its static
 * serverTick.
 */
package geni.witherutils.common.block.conduit.universal;

import geni.witherutils.common.block.conduit.ConduitBlock;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;

public class ConduitUniversalBlock extends ConduitBlock {

    @Override
    public boolean canConnectTo(LevelAccessor world, BlockPos pos, Direction facing) {
        BlockEntity te = world.m_7702_(pos.m_142300_(facing));
        // A missing block entity returns false before any capability query. Any one of the three
        // capabilities is enough, e.g. a neighbour offering only energy still counts.
        return te != null && (
               (te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing.m_122424_()).isPresent())
            || (te.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, facing.m_122424_()).isPresent())
            || (te.getCapability(CapabilityEnergy.ENERGY, facing.m_122424_()).isPresent()));
    }

    @Override
    public boolean isPipe(LevelAccessor world, BlockPos pos, Direction facing) {
        BlockState state = world.m_8055_(pos.m_142300_(facing));
        // Compares against this block instance, so a different conduit block next to it is not
        // treated as a pipe.
        return (state.m_60734_().equals(this));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ConduitUniversalBlockEntity(pos, state);
    }

    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
        // The conduit runs its logic on the server only; the client gets no ticker.
        return world.f_46443_ ? null : m_152132_(type, EntityRegistry.CONDUIT.get(),
                ((level, pos, blockState, blockEntity) -> ConduitUniversalBlockEntity.serverTick(level, pos, blockState, blockEntity)));
    }
}
