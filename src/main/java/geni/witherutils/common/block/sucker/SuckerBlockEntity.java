/*
 * Block entity that, on each tick, reads the neighbouring block entity at this.f_58858_.m_7495_()
 * and asks it for a fluid handler on its UP side. When that handler exists and the level's
 * f_46443_ flag is false, the work goes to SuckerCollecting.collectExperience. It holds no
 * inventory and no fields of its own.
 */
package geni.witherutils.common.block.sucker;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.util.UtilCompatibility;
import geni.witherutils.registry.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;

public class SuckerBlockEntity extends WitherBlockEntity {

    public SuckerBlockEntity(BlockPos pos, BlockState state) {
        super(EntityRegistry.SUCKERBLOCKENTITY.get(), pos, state);
    }

    /**
     * Server and client ticks both forward to tick(), and tick itself checks f_46443_ before doing
     * any work.
     */
    public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, SuckerBlockEntity event) {
        event.tick();
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, SuckerBlockEntity event) {
        event.tick();
    }

    public void tick() {
        BlockEntity blockEntity = this.f_58857_.m_7702_(this.f_58858_.m_7495_());

        IFluidHandler handler = UtilCompatibility.getFluidHandler(blockEntity, Direction.UP);
        // The handler lookup runs on both sides every tick. Collection only proceeds when f_46443_
        // is false and both the neighbour and its handler exist; if either is missing, the tick is
        // skipped.
        if (!f_58857_.f_46443_ && blockEntity != null && handler != null) {
            SuckerCollecting.collectExperience(handler, this, f_58857_);
        }
    }

    /**
     * Returns null and the field accessors do nothing, because this block stores no items and no
     * numeric fields.
     */
    @Override
    public IItemHandler getPrimaryInventory() {
        return null;
    }

    @Override
    public void setField(int field, int value) {
    }

    @Override
    public int getField(int field) {
        return 0;
    }
}
