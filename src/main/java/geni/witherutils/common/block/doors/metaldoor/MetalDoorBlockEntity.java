/*
 * Holds the door's slide animation. Each tick, on client and server alike, it copies LIT from the
 * block state into powered. It then steps slideProgress by 5 toward 20 while open, or toward 0
 * while closed, so a full slide takes four ticks. prevSlideProgress keeps the previous tick's
 * value so the renderer can interpolate between ticks. powered is saved to and loaded from NBT
 * under "powered".
 */
package geni.witherutils.common.block.doors.metaldoor;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class MetalDoorBlockEntity extends WitherBlockEntity {
	
    private boolean powered = false;
    /**
     * slideProgress runs from 0 to maxProgress (20) in steps of 5.
     */
    private float maxProgress = 20, slideProgress, prevSlideProgress;

	public MetalDoorBlockEntity(BlockPos pos, BlockState blockState) {
		super(EntityRegistry.METALDOOR.get(), pos, blockState);	
	}
	
	public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, MetalDoorBlockEntity event) {
		event.tick();
	}

	public static void clientTick(Level level, BlockPos pos, BlockState state, MetalDoorBlockEntity event) {
		event.tick();
	}
	
    public void tick()
    {
		powered = level.getBlockState(getBlockPos()).getValue(MetalDoorBlock.LIT);

		// Stored before stepping, so the interpolation spans exactly this tick's move.
		prevSlideProgress = slideProgress;
		
        if (powered)
        {
            if (slideProgress < Math.max(0, maxProgress))
            {
                slideProgress += 5;
            }
            if(slideProgress == 0.1F) {
				this.level.playSound(null, worldPosition, SoundRegistry.HANGARDOOROPEN.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            if(slideProgress == maxProgress && slideProgress == 19.9F) {
    			this.level.playSound(null, worldPosition, SoundRegistry.HANGARDOOROPEN.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        }
        else if (slideProgress > 0)
        {
            slideProgress -= 5;
        }
    }
    
    /**
     * Returns the slide offset used for rendering, from 0.0F to 0.815F. The value is eased using a sine curve.
     */
    public float getSlideProgress(float partialTicks)
    {
        // Example: prev 5, current 10, partialTicks 0.5 gives 7.5, normal 0.375. Then sin(157.5°)
        // is 0.383, which becomes 0.691, then 0.309, times 0.815 gives about 0.252. Normal 0 gives
        // 0 and normal 1 gives 0.815.
        float partialSlideProgress = prevSlideProgress + (slideProgress - prevSlideProgress) * partialTicks;
        float normalProgress = partialSlideProgress / maxProgress;

        return 0.815F * (1 - ((float) Math.sin(Math.toRadians(90.0 + 180.0 * normalProgress)) / 2 + 0.5F));
    }
    
    /**
     * Returns true once the door has fully slid open.
     */
    public boolean isDoorWideOpen()
    {
        // True only once slideProgress reaches 20; the door counts as closed at any value in
        // between.
        if (slideProgress >= maxProgress)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    @Override
    public void setField(int field, int value)
    {
    	
    }
    
    @Override
    public int getField(int field)
    {
        return 0;
    }

	@Override
	public boolean isPowered() {
		return this.powered;
	}

	public void setPowered(boolean powered) {
		this.powered = powered;
		// Passes the same state as old and new with flag 3, so clients receive the block again
		// even though the state did not change.
		this.getLevel().sendBlockUpdated(getBlockPos(), this.getLevel().getBlockState(getBlockPos()), getLevel().getBlockState(getBlockPos()), 3);
	}
	
	@Override
	public void load(CompoundTag tag) {		
		// Reads powered before the superclass loads the rest of the tag.
		powered = tag.getBoolean("powered");
		super.load(tag);
	}

	@Override
    public void saveAdditional(CompoundTag tag) {
		tag.putBoolean("powered", powered);
        super.saveAdditional(tag);
    }

}
