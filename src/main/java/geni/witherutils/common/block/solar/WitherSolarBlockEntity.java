/*
 * Produces energy for the block directly below a solar panel, and offers a small storage of its
 * own on the DOWN side. Each tier's tick works only every TICKINTERVAL ticks and asks the block
 * entity underneath for its energy capability on the FACING side. While that receiver has room,
 * the tick recomputes output every ACCUMULATION_INTERVAL or one more passes from sun angle,
 * weather and sky light. It pushes that output straight into the receiver, not through its own
 * storage. The tiers differ only in intervals, peak value and the multiplier on what they push,
 * and the static helpers at the end feed the block's particle effect.
 */
package geni.witherutils.common.block.solar;

import geni.witherutils.capabilities.CustomEnergyStorage;
import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.registry.EntityRegistry;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;

public class WitherSolarBlockEntity extends WitherBlockEntity {

    public WitherSolarBlockEntity(BlockEntityType<?> tileEntityTypeIn, BlockPos pPos, BlockState pBlockState) {
        super(tileEntityTypeIn, pPos, pBlockState);
    }

    /**
     * Slowest tier: a work pass every 4 ticks, a recalculation every 8 or 9 passes, and up to 40
     * energy per delivery.
     */
    public static class Basic extends WitherSolarBlockEntity {

        /**
         * Base gap, in work passes, between recalculations; each reset adds a random 0 or 1 to it.
         */
        public static final int ACCUMULATION_INTERVAL = 8;
        private int TICKINTERVAL = 4;
        /**
         * Starts at 0, so the first tick decrements it to -1 and runs a pass at once; recalctimer
         * starts the same way.
         */
        private int ticktimer = 0;
        private int recalctimer = 0;
        /**
         * Output from the last recalculation, before any tier multiplier.
         */
        private int currentproduction = 0;

        /**
         * Static, so one value is shared by every Basic panel; it scales the 0..1 production
         * factor.
         */
        private static int peakpowerpertick = 40;

        /**
         * The panel's own buffer, reachable only through energyCap and NBT; tick does not touch
         * it.
         */
        CustomEnergyStorage storage = new CustomEnergyStorage(1, 100) {

            @Override
            public boolean canExtract() {
                // The buffer reads its own fill level: it allows extraction only while something
                // is stored, and reception only while it is below capacity.
                return Basic.this.storage.getEnergyStored() > 0;
            }

            @Override
            public boolean canReceive() {
                return Basic.this.storage.getEnergyStored() < Basic.this.storage.getMaxEnergyStored();
            }

        };

        /**
         * Hands out this same storage instance; invalidateCaps ends it.
         */
        private LazyOptional<IEnergyStorage> energyCap = LazyOptional.of(() -> storage);

        public Basic(BlockPos pPos, BlockState pBlockState) {
            super(EntityRegistry.WITHERSOLARBASICBLOCKENTITY.get(), pPos, pBlockState);
        }

        public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, Basic entity) {
            entity.tick();
        }

        /**
         * Same body as serverTick; the guard inside tick decides whether anything happens.
         */
        public static <E extends BlockEntity> void clientTick(Level level, BlockPos blockPos, BlockState blockState, Basic entity) {
            entity.tick();
        }

        public void tick() {
            if (f_58857_.f_46443_)
                return;

            // With TICKINTERVAL 4 the timer goes 3, 2 and 1, skipping each, and runs at 0, so a
            // pass comes every 4th tick.
            if (--ticktimer > 0)
                return;
            ticktimer = TICKINTERVAL;

            // Only the block entity directly below is fed; with none there, the pass ends before
            // any output is computed.
            BlockEntity tileentity = f_58857_.m_7702_(m_58899_().m_142300_(Direction.DOWN));
            if (tileentity == null)
                return;
            LazyOptional<IEnergyStorage> energyHandler = tileentity.getCapability(CapabilityEnergy.ENERGY, f_58857_.m_8055_(m_58899_()).m_61143_(WitherSolarBlock.FACING));
            energyHandler.ifPresent(handler -> {
                // A full receiver ends the pass without touching recalctimer, so the countdown
                // pauses until the receiver has room.
                if (handler.getEnergyStored() < handler.getMaxEnergyStored()) {
                    // This return leaves only the lambda, skipping the recalculation for this
                    // pass.
                    if (--recalctimer > 0)
                        return;
                    // (int)(Math.random() + 0.5) is 0 for draws below 0.5 and 1 otherwise, giving
                    // 8 or 9, so energy arrives every 32 or 36 ticks while the receiver has room.
                    recalctimer = ACCUMULATION_INTERVAL + (int) (Math.random() + 0.5);

                    // output follows the sun's height, reduced by rain, thunder and missing sky light
                    int theta = ((int) (f_58857_.m_46490_(1.0f) * (180 / Math.PI)) + 90) % 360;
                    // theta is the m_46490_ angle in whole degrees plus 90, wrapped by % 360; eff
                    // is 1 with no weather and 0.1 with both factors at 1.
                    double eff = 1.0 - ((f_58857_.m_46722_(1.0f) * 0.6) + (f_58857_.m_46661_(1.0f) * 0.3));
                    // Sky light at the panel's own position, scaled to a fraction: 15 gives 1.0
                    // and 9 gives 0.6.
                    double atm = f_58857_.m_5518_().m_75814_(LightLayer.SKY).m_7768_(m_58899_()) / 15.0;
                    // Folds theta into 0..90: values up to 90 stay, 91..180 become 180 - theta
                    // (135 gives 45), and anything else, including negatives that % leaves
                    // negative, gives 0.
                    double quarterCurve = (theta < 0 || theta > 180) ? 0 : (theta > 90) ? 180 - theta : theta;
                    // A quarterCurve of 90 gives sin(PI/2 * 1) = 1; 45 gives sqrt(0.5) ≈ 0.707 and
                    // sin(1.111) ≈ 0.896.
                    double sunCurve = Math.sin(Math.PI / 2.0 * Math.sqrt(quarterCurve / 90.0));
                    // The sine is squared: 0.896² ≈ 0.803 with eff and atm at 1 gives (int)(0.803
                    // * 40) = 32. The min caps the factor at 1, and the cast truncates.
                    currentproduction = (int) (Math.min(sunCurve * sunCurve * eff * atm, 1.00) * peakpowerpertick);
                    // false makes the transfer real; the accepted amount it returns is not used,
                    // so energy the receiver refuses is not kept anywhere.
                    handler.receiveEnergy(currentproduction, false);
                }
            });
        }

        /**
         * Energy is offered only on DOWN; other sides and capabilities fall through to the parent.
         */
        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            if (cap == CapabilityEnergy.ENERGY && side == Direction.DOWN)
                return energyCap.cast();
            return super.getCapability(cap, side);
        }

        @Override
        public void invalidateCaps() {
            // Ends energyCap after the parent's caps, so holders of the optional see it go when
            // the block entity does.
            super.invalidateCaps();
            energyCap.invalidate();
        }

        @Override
        public void m_142466_(CompoundTag nbt) {
            // Reads the "energy" compound before the parent's data; the key must match the one
            // m_183515_ writes, or saved energy is lost.
            storage.deserializeNBT(nbt.m_128469_("energy"));
            super.m_142466_(nbt);
        }

        @Override
        public void m_183515_(CompoundTag nbt) {
            nbt.m_128365_("energy", storage.serializeNBT());
            super.m_183515_(nbt);
        }

    }

    /**
     * Middle tier: a pass every 2 ticks, a recalculation every 4 or 5 passes, peak 80, and three
     * times the computed output delivered.
     */
    public static class Advanced extends WitherSolarBlockEntity {

        public static final int ACCUMULATION_INTERVAL = 4;
        private int TICKINTERVAL = 2;
        private int ticktimer = 0;
        private int recalctimer = 0;
        private int currentproduction = 0;

        private static int peakpowerpertick = 80;

        CustomEnergyStorage storage = new CustomEnergyStorage(1, 100) {

            @Override
            public boolean canExtract() {
                return Advanced.this.storage.getEnergyStored() > 0;
            }

            @Override
            public boolean canReceive() {
                return Advanced.this.storage.getEnergyStored() < Advanced.this.storage.getMaxEnergyStored();
            }

        };

        private LazyOptional<IEnergyStorage> energyCap = LazyOptional.of(() -> storage);

        public Advanced(BlockPos pPos, BlockState pBlockState) {
            super(EntityRegistry.WITHERSOLARADVANCEDBLOCKENTITY.get(), pPos, pBlockState);
        }

        public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, Advanced entity) {
            entity.tick();
        }

        public static <E extends BlockEntity> void clientTick(Level level, BlockPos blockPos, BlockState blockState, Advanced entity) {
            entity.tick();
        }

        public void tick() {
            if (f_58857_.f_46443_)
                return;

            // With TICKINTERVAL 2 the timer skips at 1 and runs at 0, so a pass comes every second
            // tick.
            if (--ticktimer > 0)
                return;
            ticktimer = TICKINTERVAL;

            BlockEntity tileentity = f_58857_.m_7702_(m_58899_().m_142300_(Direction.DOWN));
            if (tileentity == null)
                return;
            LazyOptional<IEnergyStorage> energyHandler = tileentity.getCapability(CapabilityEnergy.ENERGY, f_58857_.m_8055_(m_58899_()).m_61143_(WitherSolarBlock.FACING));
            energyHandler.ifPresent(handler -> {
                if (handler.getEnergyStored() < handler.getMaxEnergyStored()) {
                    if (--recalctimer > 0)
                        return;
                    // 4 or 5 here, so at two ticks per pass energy arrives every 8 or 10 ticks.
                    recalctimer = ACCUMULATION_INTERVAL + (int) (Math.random() + 0.5);

                    // output follows the sun's height, reduced by rain, thunder and missing sky light
                    int theta = ((int) (f_58857_.m_46490_(1.0f) * (180 / Math.PI)) + 90) % 360;
                    // Full rain with no thunder gives 1 - 0.6 = 0.4, which scales output to 40
                    // percent.
                    double eff = 1.0 - ((f_58857_.m_46722_(1.0f) * 0.6) + (f_58857_.m_46661_(1.0f) * 0.3));
                    double atm = f_58857_.m_5518_().m_75814_(LightLayer.SKY).m_7768_(m_58899_()) / 15.0;
                    double quarterCurve = (theta < 0 || theta > 180) ? 0 : (theta > 90) ? 180 - theta : theta;
                    double sunCurve = Math.sin(Math.PI / 2.0 * Math.sqrt(quarterCurve / 90.0));
                    currentproduction = (int) (Math.min(sunCurve * sunCurve * eff * atm, 1.00) * peakpowerpertick);
                    // Full sun delivers 80 * 3 = 240; a factor of 0.803 gives (int)(64.2) = 64, so
                    // 64 * 3 = 192.
                    handler.receiveEnergy(currentproduction * 3, false);
                }
            });
        }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            if (cap == CapabilityEnergy.ENERGY && side == Direction.DOWN)
                return energyCap.cast();
            return super.getCapability(cap, side);
        }

        @Override
        public void invalidateCaps() {
            super.invalidateCaps();
            energyCap.invalidate();
        }

        @Override
        public void m_142466_(CompoundTag nbt) {
            storage.deserializeNBT(nbt.m_128469_("energy"));
            super.m_142466_(nbt);
        }

        @Override
        public void m_183515_(CompoundTag nbt) {
            nbt.m_128365_("energy", storage.serializeNBT());
            super.m_183515_(nbt);
        }

    }

    /**
     * Fastest tier: the same 2-tick pass as Advanced, a recalculation every 2 or 3 passes, peak
     * 120, and eight times the computed output delivered.
     */
    public static class Ultra extends WitherSolarBlockEntity {

        public static final int ACCUMULATION_INTERVAL = 2;
        private int TICKINTERVAL = 2;
        private int ticktimer = 0;
        private int recalctimer = 0;
        private int currentproduction = 0;

        private static int peakpowerpertick = 120;

        CustomEnergyStorage storage = new CustomEnergyStorage(1, 100) {

            @Override
            public boolean canExtract() {
                return Ultra.this.storage.getEnergyStored() > 0;
            }

            @Override
            public boolean canReceive() {
                return Ultra.this.storage.getEnergyStored() < Ultra.this.storage.getMaxEnergyStored();
            }

        };

        private LazyOptional<IEnergyStorage> energyCap = LazyOptional.of(() -> storage);

        public Ultra(BlockPos pPos, BlockState pBlockState) {
            super(EntityRegistry.WITHERSOLARULTRABLOCKENTITY.get(), pPos, pBlockState);
        }

        public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, Ultra entity) {
            entity.tick();
        }

        public static <E extends BlockEntity> void clientTick(Level level, BlockPos blockPos, BlockState blockState, Ultra entity) {
            entity.tick();
        }

        public void tick() {
            if (f_58857_.f_46443_)
                return;

            if (--ticktimer > 0)
                return;
            ticktimer = TICKINTERVAL;

            BlockEntity tileentity = f_58857_.m_7702_(m_58899_().m_142300_(Direction.DOWN));
            if (tileentity == null)
                return;
            LazyOptional<IEnergyStorage> energyHandler = tileentity.getCapability(CapabilityEnergy.ENERGY, f_58857_.m_8055_(m_58899_()).m_61143_(WitherSolarBlock.FACING));
            energyHandler.ifPresent(handler -> {
                if (handler.getEnergyStored() < handler.getMaxEnergyStored()) {
                    if (--recalctimer > 0)
                        return;
                    // 2 or 3, so energy arrives every 4 or 6 ticks while the receiver has room.
                    recalctimer = ACCUMULATION_INTERVAL + (int) (Math.random() + 0.5);

                    // output follows the sun's height, reduced by rain, thunder and missing sky light
                    int theta = ((int) (f_58857_.m_46490_(1.0f) * (180 / Math.PI)) + 90) % 360;
                    // Rain and thunder both at 1 give 1 - 0.9 = 0.1, cutting delivery to a tenth.
                    double eff = 1.0 - ((f_58857_.m_46722_(1.0f) * 0.6) + (f_58857_.m_46661_(1.0f) * 0.3));
                    double atm = f_58857_.m_5518_().m_75814_(LightLayer.SKY).m_7768_(m_58899_()) / 15.0;
                    double quarterCurve = (theta < 0 || theta > 180) ? 0 : (theta > 90) ? 180 - theta : theta;
                    double sunCurve = Math.sin(Math.PI / 2.0 * Math.sqrt(quarterCurve / 90.0));
                    currentproduction = (int) (Math.min(sunCurve * sunCurve * eff * atm, 1.00) * peakpowerpertick);
                    // Full sun delivers 120 * 8 = 960 per recalculation.
                    handler.receiveEnergy(currentproduction * 8, false);
                }
            });
        }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            if (cap == CapabilityEnergy.ENERGY && side == Direction.DOWN)
                return energyCap.cast();
            return super.getCapability(cap, side);
        }

        @Override
        public void invalidateCaps() {
            super.invalidateCaps();
            energyCap.invalidate();
        }

        @Override
        public void m_142466_(CompoundTag nbt) {
            storage.deserializeNBT(nbt.m_128469_("energy"));
            super.m_142466_(nbt);
        }

        @Override
        public void m_183515_(CompoundTag nbt) {
            nbt.m_128365_("energy", storage.serializeNBT());
            super.m_183515_(nbt);
        }

    }

    /**
     * Used by the block's particle check and by calculateLocalLightRatio; the answer comes from
     * m_46861_ at pos.m_7494_(), not at pos itself.
     */
    static boolean isSolarPowered(@Nonnull Level level, BlockPos pos) {
        return level.m_46861_(pos.m_7494_());
    }

    /**
     * Starts from sky light at pos.m_7494_() minus m_7445_() (for example 15 - 4 = 11), scales it
     * by Mth.m_14089_ of an adjusted angle, rounds, passes it through m_14045_ with bounds 0 and
     * 15, then divides by 15.
     */
    public static float calculateLightRatio(@Nonnull Level level, BlockPos pos) {
        int lightValue = level.m_45517_(LightLayer.SKY, pos.m_7494_()) - level.m_7445_();
        float sunAngle = level.m_46490_(1.0F);
        // Moves the angle 20 percent of the way toward 0 below PI, and toward 2 * PI otherwise:
        // 1.0 becomes 0.8, and 5.0 becomes about 5.257.
        if (sunAngle < (Math.PI)) {
            sunAngle += (0.0F - sunAngle) * 0.2F;
        } else {
            sunAngle += (((float) Math.PI * 2F) - sunAngle) * 0.2F;
        }

        lightValue = Math.round((float) lightValue * Mth.m_14089_(sunAngle));
        lightValue = Mth.m_14045_(lightValue, 0, 15);

        return (float) lightValue / 15.0F;
    }

    /**
     * The result is zero unless isSolarPowered also holds at pos. That call applies m_7494_
     * once from there.
     */
    static float calculateLocalLightRatio(@Nonnull Level level, BlockPos pos, float lightRatio) {
        lightRatio = WitherSolarBlockEntity.isSolarPowered(level, pos) ? lightRatio : 0.0F;
        return lightRatio;
    }

    /**
     * No item inventory; callers get null.
     */
    @Override
    public IItemHandler getPrimaryInventory() {
        return null;
    }

    /**
     * Holds no synced fields, so the value is ignored.
     */
    @Override
    public void setField(int id, int value) {
    }

    /**
     * Gives 0 for every id.
     */
    @Override
    public int getField(int id) {
        return 0;
    }

}
