/*
 * Extends the Forge fluid tank with an optional side configuration and one cached side handler per
 * direction. Each handler is built against this tank, so all sides work on the same fluid and
 * capacity. It also offers a static helper that fills an item's own fluid tank, and a direct
 * setter that replaces the tank contents and still fires the change callback.
 */
package geni.witherutils.common.data.sidecontrol.fluid;

import geni.witherutils.common.data.sidecontrol.IOConfig;

import java.util.EnumMap;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public class FluidTankMaster extends FluidTank{

    /**
     * The cache keeps one handler per direction, so callers comparing or storing handlers for the
     * same side get the same instance.
     */
    private final EnumMap<Direction, SidedFluidHandlerAccess> access = new EnumMap<Direction, SidedFluidHandlerAccess>(Direction.class);
    
    private final IOConfig config;
    
    /**
     * This factory is the only place that rejects a negative capacity; the public constructor
     * passes any value straight to the tank. The config may be null.
     */
    public static FluidTankMaster create(int capacity,@Nullable IOConfig config) {
        if(capacity < 0) {
            throw new IllegalArgumentException("Capacity must be at least zero");
        }
        return new FluidTankMaster(capacity, config);
    }

    public FluidTankMaster(int capacity, IOConfig config) {
        super(capacity);
        this.config = config;
    }
    
    /**
     * The handler for a side is built on its first request and reused after that, so for example
     * two calls with NORTH return the same object.
     */
    public SidedFluidHandlerAccess getAccess(Direction direction) {
        return access.computeIfAbsent(direction, dir -> {
            return new SidedFluidHandlerAccess(this, dir);
        });
    }

    public IOConfig getConfig() {
        return config;
    }
    
    /**
     * Reads the item's first tank and fills it with the fluid already in it, up to the tank's full
     * capacity, only if the stack exposes a fluid handler.
     */
    public static void setFull(ItemStack stack) {
        stack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY).ifPresent(c -> {
            IFluidHandler f = c;            
            f.fill(new FluidStack(f.getFluidInTank(0), f.getTankCapacity(0)), IFluidHandler.FluidAction.EXECUTE);
        });
    }
    
    public void setStack(FluidStack stack) {
        setStack(stack, true);
    }
    
    /**
     * An empty stack clears the tank, except when capacity is 0, where the method returns without
     * firing the change callback. A non-empty stack is copied, so later changes to the caller's
     * stack don't reach the tank.
     */
    private void setStack(FluidStack stack, boolean validateStack) {
        if(stack.isEmpty()) {
            if(this.capacity==0) return;
            fluid = FluidStack.EMPTY;
        } else {
            // When validation is on, a fluid the tank doesn't accept throws instead of being
            // stored. The public overload always validates.
            if(validateStack && !isFluidValid(stack)) throw new RuntimeException("Invalid fluid for tank: "+stack.getFluid().toString()+" "+stack.getAmount());
            fluid = new FluidStack(stack, stack.getAmount());
        }
        onContentsChanged();
    }
    
}
