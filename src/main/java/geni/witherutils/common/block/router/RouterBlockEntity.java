/*
 * On every tick, looks up the block entity at the position opposite getCurrentFacing() and caches
 * its energy, fluid and item capabilities. It passes true or false to setLitProperty depending on
 * whether anything was found there. getCapability then hands those cached handlers to callers on
 * every side except the one opposite the block's FACING. The tick also records which sides have a
 * neighbouring non-router block entity, and the block offers a RouterContainer menu.
 */
package geni.witherutils.common.block.router;

import geni.witherutils.common.base.WitherBlockEntity;
import geni.witherutils.registry.EntityRegistry;

import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class RouterBlockEntity extends WitherBlockEntity implements MenuProvider {

	/**
	 * The six side buttons of its screen. The router keeps no per-side setting, so they change nothing.
	 */
	public enum Fields {
		U, D, N, S, E, W
	}

	/**
	 * Indexed by Direction ordinal (DOWN 0, UP 1, NORTH 2, SOUTH 3, WEST 4, EAST 5), not by the
	 * order of the Fields enum above; it is rewritten on each tick that finds a neighbour.
	 */
	private Direction[] flags = new Direction[6];

	public final ConcurrentHashMap<Direction, BlockEntity> handlerAround = new ConcurrentHashMap<Direction, BlockEntity>();
	
	private final IEnergyStorage[] energyStorages = new IEnergyStorage[6];
	private final IFluidHandler[] fluidStorages = new IFluidHandler[6];
	private final IItemHandler[] itemStorages = new IItemHandler[6];
	
	/**
	 * These stay null until a block entity is found, and are set back to null when none is found.
	 */
	private LazyOptional<IEnergyStorage> targetEnergyCap;
	private LazyOptional<IFluidHandler> targetFluidCap;
	private LazyOptional<IItemHandler> targetItemCap;
	
	/**
	 * Set on every lookup: true whenever a block entity stood at the looked-up position, even if
	 * none of its capabilities are present.
	 */
	private boolean facingCap;
	
	/**
	 * Kept only for an identity check, so a replaced neighbour triggers a fresh capability query.
	 */
	private BlockEntity targetEntity;
	
	public RouterBlockEntity(BlockPos pos, BlockState state) {
		super(EntityRegistry.ROUTER.get(), pos, state);
		
	}
	
	public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, RouterBlockEntity event) {
		event.tick();
	}

	public static void clientTick(Level level, BlockPos pos, BlockState state, RouterBlockEntity event) {
		event.tick();
	}

	public void tick() {
        // The lookup has to run first because it is what sets the readiness flag tested next.
        findFacingCapability();
        // When no neighbour is found, the tick returns early without touching flags, so the array
        // keeps its values from the last tick that found one.
        if(!isFacingCapReady()) {
        	setLitProperty(false);
        	return;
        }
        setLitProperty(true);
        for(Direction side : Direction.values()) {
        	// Each side looks at the block on the opposite side: the slot for UP records what is
        	// below the router, and the slot for NORTH records what is south of it.
        	BlockEntity blockentity = f_58857_.m_7702_(f_58858_.m_142300_(side.m_122424_()));
        	flags[side.ordinal()] = null;
        	if(blockentity != null && !(blockentity instanceof RouterBlockEntity)) {
            	// Air is excluded as well, so only a block entity sitting in a non-air block sets
            	// the slot.
            	if(!(f_58857_.m_8055_(f_58858_.m_142300_(side.m_122424_())).m_60795_())) {
                	flags[side.ordinal()] = side;
            	}
        	}
        }
        if(flags[0] != null) {
        	
        }
        if(flags[1] != null) {
        	
        }
        if(flags[2] != null) {
        	
        }
        if(flags[3] != null) {
        	
        }
        if(flags[4] != null) {
        	
        }
        if(flags[5] != null) {
        	
        }
        
	}
	
	public boolean isFacingCapReady() {
        return facingCap;
    }

    public void setFacingCapReady(boolean facingCap) {
        this.facingCap = facingCap;
    }

    private void findFacingCapability() {
    	// The position opposite the current facing is the only neighbour whose capabilities are
    	// cached.
    	BlockEntity blockentity = f_58857_.m_7702_(f_58858_.m_142300_(getCurrentFacing().m_122424_()));
    	if(blockentity == null) {
    		targetEnergyCap = null;
    		targetFluidCap = null;
    		targetItemCap = null;
    		setFacingCapReady(false);
    		return;
    	}
    	// capabilities are looked up again once all cached ones were cleared or the block entity changed
    	if(blockentity == targetEntity && (targetEnergyCap != null || targetFluidCap != null || targetItemCap != null)) {
    		setFacingCapReady(true);
    		return;
    	}
    	// All three queries pass the opposite of the current facing as the side argument.
    	LazyOptional<IEnergyStorage> facingEnergyHandler = blockentity.getCapability(CapabilityEnergy.ENERGY, getCurrentFacing().m_122424_());
    	LazyOptional<IFluidHandler> facingFluidHandler = blockentity.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, getCurrentFacing().m_122424_());
    	LazyOptional<IItemHandler> facingItemHandler = blockentity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, getCurrentFacing().m_122424_());
    	targetEntity = blockentity;
        // A null result leaves the previously cached optional in place instead of clearing it.
        if(facingEnergyHandler != null) {
        	targetEnergyCap = facingEnergyHandler;
        }
        if(facingFluidHandler != null) {
        	targetFluidCap = facingFluidHandler;
        }
        if(facingItemHandler != null) {
        	targetItemCap = facingItemHandler;
        }
        // Readiness is set regardless of which, if any, of the three capabilities the neighbour
        // actually offers.
        setFacingCapReady(true);
    }
    
    private void transmitEnergy() {
    	for(IEnergyStorage energySt : energyStorages) {
    		int transmitted = energySt.extractEnergy(targetEnergyCap.resolve().get().getMaxEnergyStored() / 4, true);
    		energySt.extractEnergy(targetEnergyCap.resolve().get().receiveEnergy(transmitted, false), false);
    	}
    }
    
	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
	}
	
	@Override
	public net.minecraft.nbt.CompoundTag m_5995_() {
		// Sends the full saved data without metadata; since load and save only call the
		// superclass, the router adds no data of its own.
		final CompoundTag nbt = m_187482_();
		return nbt;
	}

	@Override
	public void handleUpdateTag(CompoundTag nbt) {
		// Both the chunk-load tag and the update packet go through the normal load path.
		m_142466_(nbt);
	}

	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
		m_142466_(packet.m_131708_());
	}

	// exposes the capabilities of the block in front on every side except the back
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		// Until a tick has found a neighbour, every request falls through to the superclass.
		if(isFacingCapReady()) {
			// This uses the block state's FACING rather than getCurrentFacing(), and blocks only
			// the side opposite it.
			if(side != m_58900_().m_61143_(RouterBlock.FACING).m_122424_()) {
				if(cap == CapabilityEnergy.ENERGY) {
					return targetEnergyCap.cast();
				}
				if(cap == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
					return targetFluidCap.cast();
				}
				if(cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
					return targetItemCap.cast();
				}
			}
		}
		return super.getCapability(cap, side);
	}
	
	@Override
	public void setField(int field, int value) {
	
	}

	@Override
	public int getField(int field) {
		return 0;
	}

	@Override
	public Component m_5446_() {
		// The name shown is the path of the block entity type's registry name.
		return new TextComponent(m_58903_().getRegistryName().m_135815_());
	}

	@Override
	public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
		// The menu gets this entity's level and position to locate it again.
		return new RouterContainer(windowId, f_58857_, f_58858_, playerInventory, playerEntity);
	}
	
}
