/*
 * Block entity behind the shower: while active, it drains experience-tagged fluid from the fluid
 * handler of the block behind it and spawns experience orbs below the shower. ShowerBlock sets
 * active on use; it is saved and loaded under the "active" key and read by tick(). Both tickers
 * call tick(), but it only acts on the server and only on every third game tick. The field and
 * inventory accessors do nothing and return 0 or null.
 */
package geni.witherutils.common.block.shower;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.registry.EntityRegistry;
import geni.witherutils.registry.TagRegistry;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;

public class ShowerBlockEntity extends WitherBlockEntity {
	
	/**
	 * Mirrors the block's LIT property; set through setActive.
	 */
	public boolean active;
	 
	public ShowerBlockEntity(BlockPos pos, BlockState state) {
		super(EntityRegistry.SHOWERBLOCKENTITY.get(), pos, state);

	}

	  public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, ShowerBlockEntity event) {
	        event.tick();
	    }
	  
	  public static void clientTick(Level level, BlockPos blockPos, BlockState blockState, ShowerBlockEntity event) {
	        event.tick();
	    }
	  
	  public void setActive(boolean isActive) {
		  this.active = isActive;
		  // Passes the state currently at this position as both arguments, with flag 3.
		  this.m_58904_().m_7260_(this.m_58899_(), this.m_58904_().m_8055_(this.m_58899_()), this.m_58904_().m_8055_(this.m_58899_()), 3);
	  }
	  
	

	// Every third tick, drains experience fluid from the tank behind and spawns it as orbs below
	public void tick() {

		if (!f_58857_.f_46443_ && this.active)
		{
			// The tank is looked up on the side opposite getCurrentFacing and queried through its
			// face toward the shower.
			BlockPos offset = this.f_58858_.m_142300_(getCurrentFacing().m_122424_());
			BlockEntity tileentity = f_58857_.m_7702_(offset);

			if (tileentity != null && isFluidHandler(tileentity, getCurrentFacing()))
			{
				IFluidHandler fluidhandler = getFluidHandler(tileentity, getCurrentFacing());

				// Only tank 0 is checked. It must hold experience-tagged fluid, at least 20 units,
				// and the game time must be divisible by 3.
				if (fluidhandler.getFluidInTank(0).getFluid().m_205067_(TagRegistry.EXPERIENCE) && fluidhandler.getFluidInTank(0).getAmount() >= 20 && this.m_58904_().m_46467_() % 3 == 0)
				{
					// The amount is split into units of 20, capped at 20 units. For example, 500
					// gives 500/20 = 25, capped to 20, while 100 gives 5. That count goes through
					// m_20782_, and the result is multiplied back by 20 to size the drain.
					int xpAmount = ExperienceOrb.m_20782_(Math.min(20, fluidhandler.getFluidInTank(0).getAmount() / 20));
					
			
						// An orb worth xpAmount is spawned whenever the drain returns any fluid at
						// all, even if that is less than requested.
						if(!fluidhandler.drain(xpAmount * 20, IFluidHandler.FluidAction.EXECUTE).isEmpty())
						spawnXP(this.m_58904_(), this.m_58899_().m_7495_(), xpAmount, tileentity);
				}
			}

		}
		
	}
	
	@Override
    public void m_142466_(CompoundTag compound) {
		
		// A missing key reads as false, so older saves load inactive.
		this.active = compound.m_128471_("active");
        super.m_142466_(compound);
    }
	
	@Override
    public void m_183515_(CompoundTag compound) {
		compound.m_128379_("active", active);
		
        super.m_183515_(compound);
    }
	
	   @Nullable
	    public static IFluidHandler getFluidHandler(BlockEntity te, Direction side)
	    {
	        if (te == null)
	            return null;

	        // Returns null when the capability is absent on that side.
	        return te.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, side).orElse(null);
	    }

	    public static boolean isFluidHandler(BlockEntity te, Direction side)
	    {
	        return te != null && te.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, side).isPresent();
	    }

		@Override
		public void setField(int field, int value) {
		}

		@Override
		public int getField(int field) {
			return 0;
		}

		@Override
		public IItemHandler getPrimaryInventory() {
			return null;
		}
		
		public void spawnXP(Level world, BlockPos pos, int xp, BlockEntity tankTile)
	    {
	        // The orb is centred on the block below and lowered by 1/8 block.
	        ExperienceOrb orb = new ExperienceOrb(world, pos.m_123341_() + 0.5D, pos.m_123342_() - 1 / 8d, pos.m_123343_() + 0.5D, xp);
	        world.m_7967_(orb);
	      
	    }


}
