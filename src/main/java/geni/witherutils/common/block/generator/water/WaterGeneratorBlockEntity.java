/*
 * Counts neighbouring water each tick to drive a spinning-blade animation, particles and the LIT
 * state, and on the server turns that water power into stored energy. tick() is the one path for
 * both sides: it reads getPowerLevel, advances the animation counters the renderer interpolates,
 * and at each ticktimer pulse plays a sound and, on the server only, adds power/4 energy and calls
 * moveEnergy upward. Energy sits in a storage of capacity 1000 that is offered only on the top
 * face and saved under the "energy" tag.
 */
package geni.witherutils.common.block.generator.water;

import geni.witherutils.capabilities.CustomEnergyStorage;
import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.common.util.UtilSound;
import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.SoundRegistry;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

public class WaterGeneratorBlockEntity extends WitherBlockEntity {

    /**
     * This is the base delay between sound-and-production pulses; tick() divides it by 1+power.
     */
    private int TICKINTERVAL = 64;
    private int ticktimer = 0;
    private int recalctimer = 0;
    private int currentproduction = 0;
    protected int lastsound = 0;

    /**
     * These rotation counters step by 6 and wrap below 360. The renderer interpolates between
     * prevAnimationTicks and animationTicks using partial ticks.
     */
    public int animationTicks;
    public int prevAnimationTicks;

    static final int MAX = 1000;
    /**
     * Extraction is allowed only while some energy is stored, and receiving only while below MAX,
     * so a full or empty buffer reports itself closed.
     */
    CustomEnergyStorage storage = new CustomEnergyStorage(MAX, MAX) {
        
        @Override
        public boolean canExtract() {
            return storage.getEnergyStored() > 0;
        }

        @Override
        public boolean canReceive() {
            return storage.getEnergyStored() < storage.getMaxEnergyStored();
        }
       
    };
    /**
     * The lazy wrapper hands out this same storage, and invalidateCaps must invalidate it when the
     * block entity goes away.
     */
    private LazyOptional<IEnergyStorage> energyCap = LazyOptional.of(() -> { return this.storage; } );

    public WaterGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(EntityRegistry.WATERGENERATOR.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, WaterGeneratorBlockEntity e) {
        e.tick();
    }
    
    public static <E extends BlockEntity>void clientTick(Level level, BlockPos pos, BlockState state, WaterGeneratorBlockEntity e) {
        e.tick();
    }
    
    public void tick() {
        syncEnergy();
        // Power is recomputed from the neighbours on every tick, so removing the water stops the
        // generator on the next tick.
        boolean hasPower = (int)getPowerLevel(this, f_58857_) > 0;
        if(hasPower ) {
            this.prevAnimationTicks = this.animationTicks;
            if (this.animationTicks < 360) {
                this.animationTicks += 6.0f;
            }
            // Wrap example: prev 354 and current 360 after the +6 both drop by 360, to -6 and 0.
            // This keeps the 6-step gap the renderer interpolates across.
            if (this.animationTicks >= 360) {
                this.animationTicks -= 360;
                this.prevAnimationTicks -= 360;
            }
            setLitProperty(true);
            spawnParticles(f_58857_, f_58858_);
            // Sound and production run only when the countdown reaches zero, while animation,
            // light and particles above run on every powered tick.
            if (--ticktimer > 0) {
                return;
            }
            UtilSound.playSound(f_58857_, f_58858_, SoundRegistry.SWOOSH.get(), 0.25f);
            // Example: power 3 gives 64/4 = 16 ticks to the next pulse. Power 63 or more gives 1
            // or 0, so a pulse fires every tick.
            ticktimer = TICKINTERVAL / (1+(int) getPowerLevel(this, f_58857_));
            // The client stops here after the sound; only the server changes stored energy.
            if (f_58857_.f_46443_ || --recalctimer > 0) {
                return;
            }
            currentproduction = (int) getPowerLevel(this, f_58857_);
            if(currentproduction > 0) {
                // Integer division means power 3 adds nothing, while power 8 adds 2 per pulse.
                storage.receiveEnergy(currentproduction/4, false);
            }
            // Energy is pushed toward the top face, the only face that offers the capability.
            moveEnergy(Direction.UP, 32000);
        }else {
            setLitProperty(false);
            this.animationTicks = 0;
            this.prevAnimationTicks = 0;
        }
    }

    public float getPowerLevel(WaterGeneratorBlockEntity generator, Level level) {
        float power = 0;
        for(Direction facing : Direction.values()) {
            BlockPos neighbor = generator.m_58899_().m_121945_(facing);
            BlockState state = level.m_8055_(neighbor);
    
            // A neighbour counts only if it is water with no water directly above it. For the face
            // below, the block above that neighbour is the generator itself.
            if(isWater(state) && !isWater(level.m_8055_(neighbor.m_7494_()))) {
                // Example: an f_54688_ value of 1 gives level2 7 and adds (7+1)/2 = 4. A value of
                // 7 gives 1 and adds 1, and a value of 0 gives 8 and adds nothing.
                int level2 = 8-(state.m_61143_(LiquidBlock.f_54688_));
                if(level2 < 8) {
                    power += ((level2+1)/2);
                }
            }
        }
        return power;
    }

    private boolean isWater(BlockState state) {
        // Matches either the water block itself or any state whose fluid is f_76192_.
        return state.m_60734_() == Blocks.f_49990_ || state.m_60819_().m_76152_() == Fluids.f_76192_;
    }
  
    public static boolean isFree(BlockState state) {
        Material material = state.m_60767_();
        return state.m_60795_() || state.m_204336_(BlockTags.f_13076_) || material.m_76332_() || material.m_76336_();
    }

    private void spawnParticles(Level level, BlockPos pos) {
        // Particles appear only when the block above passes isFree. They centre 1.25 blocks up
        // over the middle of the block and scatter up to half a block on each axis.
        if(isFree(level.m_8055_(pos.m_7494_()))) {
            double x = pos.m_123341_() + 0.5F;
            double y = pos.m_123342_() + 1.25f;
            double z = pos.m_123343_() + 0.5F;
        
            // Two independent draws are made. On 30% of ticks, power/4 particles of one kind
            // appear, none below power 4; otherwise a second draw above 0.9 emits one of the other
            // kind, on about 7% of ticks overall.
            if(level.f_46441_.m_188501_() < 0.3F) {
                for(int index = 0; index < (int)getPowerLevel(this, level)/4; index++) {
                    level.m_7106_(ParticleTypes.f_123769_, x + Math.random() - 0.5d, y + Math.random() - 0.5d,
                        z + Math.random() - 0.5d, 0.0d, 0.0d, 0.0d);
                }
            }else if(level.f_46441_.m_188501_() > 0.9F) {
                level.m_7106_(ParticleTypes.f_123762_, x + Math.random() - 0.5d, y + Math.random() - 0.5d,
                    z + Math.random() - 0.5d, 0.0d, 0.0d, 0.0d);
            }
        }        
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        energyCap.invalidate();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Energy is offered only when asked for on the top side. Any other side, including null,
        // falls through to the base class.
        if(cap == ForgeCapabilities.ENERGY && side == Direction.UP) {
            return energyCap.cast();
        }
        return super.getCapability(cap, side);
    }

    // =====================================================
    // Data Load / Save
    // =====================================================

    @Override
    public void m_142466_(CompoundTag nbt) {
        // Load and save must use the same "energy" key so that stored energy survives a reload.
        storage.deserializeNBT(nbt.m_128469_("energy"));
        super.m_142466_(nbt);
    }

    @Override
    public void m_183515_(CompoundTag nbt) {
        nbt.m_128365_("energy", storage.serializeNBT());
        super.m_183515_(nbt);
    }

    /**
     * No fields are synced, so writes are ignored and reads return 0.
     */
    @Override
    public void setField(int id, int value) {}

    @Override
    public int getField(int id) { return 0; }

    @Override
    public @Nonnull BlockEntity getBlockEntity() {
        return this;
    }

}
