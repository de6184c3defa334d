/*
 * Builds the farmer's menu over the block entity found at the given position: eleven machine slots
 * from its item handler, then the player inventory, and calls to trackEnergy and
 * trackAllIntFields. Handler slots 2 to 5, which FarmerScreen labels SW, SE, NW and NE, get an
 * insertion rule that depends on each slot's lock flag. FarmerScreen reads blockentity directly
 * and counts on the machine slots holding container indices 0 to 10.
 */
package geni.witherutils.common.block.farmer;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.common.base.WitherMachineSlot;
import geni.witherutils.common.data.sidecontrol.item.ItemHandlerMaster;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.energy.CapabilityEnergy;

public class FarmerContainer extends BaseContainer {
	
	public FarmerBlockEntity blockentity;

	public FarmerContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
		super(ContainerRegistry.FARMER.get(), windowId);
		
	    // The cast requires the block entity at pos to be a FarmerBlockEntity, and the next line
	    // calls it at once.
	    this.blockentity = (FarmerBlockEntity) world.m_7702_(pos);
	    this.playerEntity = player;
	    this.playerInventory = playerInventory;
		ItemHandlerMaster h = blockentity.getItemHandler();
		
		// Adding slots in handler order keeps container index equal to handler index for 0 to 10,
		// and FarmerScreen's m_38853_(2) to m_38853_(5) calls rely on that.
		this.m_38897_(new WitherMachineSlot(h, 0, 44, 24));
		this.m_38897_(new WitherMachineSlot(h, 1, 62, 24));
		this.m_38897_(new WitherMachineSlot(h, 2, 44, 46){
	        @Override
	        public boolean m_6659_() {
	            return true;
	        }
	        
	        @Override
	        public boolean m_5857_(ItemStack stack) {
	        	//while not locked, only the stack already in the slot is accepted
	        	if (!FarmerContainer.this.blockentity.isLockedSW()) {
	        		// The lock flag is read on each insertion test, so a toggle from FarmerScreen
	        		// applies without rebuilding the slot. When the slot is locked, the
	        		// WitherMachineSlot test alone decides.
	        		if (!stack.equals(FarmerContainer.this.blockentity.getItemHandler().getStackInSlot(2), false)) {
	        			return false;
	        		}
	        	}
	        	return super.m_5857_(stack);
	        }
		});
		// Slots 3 to 5 repeat this rule with the flags SE, NW and NE, and each flag and
		// getStackInSlot index must match its own slot.
		this.m_38897_(new WitherMachineSlot(h, 3, 62, 46){
	        @Override
	        public boolean m_6659_() {
	            return true;
	        }
	        
	        @Override
	        public boolean m_5857_(ItemStack stack) {
	        	//while not locked, only the stack already in the slot is accepted
	        	if (!FarmerContainer.this.blockentity.isLockedSE()) {
	        		if (!stack.equals(FarmerContainer.this.blockentity.getItemHandler().getStackInSlot(3), false)) {
	        			return false;
	        		}
	        	}
	        	return super.m_5857_(stack);
	        }
		});
		this.m_38897_(new WitherMachineSlot(h, 4, 44, 64){
	        @Override
	        public boolean m_6659_() {
	            return true;  
	            
	        }
	        
	        @Override
	        public boolean m_5857_(ItemStack stack) {
	        	//while not locked, only the stack already in the slot is accepted
	        	if (!FarmerContainer.this.blockentity.isLockedNW()) {
	        		if (!stack.equals(FarmerContainer.this.blockentity.getItemHandler().getStackInSlot(4), false)) {
	        			return false;
	        		}
	        	}
	        	return super.m_5857_(stack);
	        }
		});
		this.m_38897_(new WitherMachineSlot(h, 5, 62, 64){
	        @Override
	        public boolean m_6659_() {
	            return true;
	        }
	        
	        @Override
	        public boolean m_5857_(ItemStack stack) {
	        	//while not locked, only the stack already in the slot is accepted
	        	if (!FarmerContainer.this.blockentity.isLockedNE()) {
	        		if (!stack.equals(FarmerContainer.this.blockentity.getItemHandler().getStackInSlot(5), false)) {
	        			return false;
	        		}
	        	}
	        	return super.m_5857_(stack);
	        }
		});
		this.m_38897_(new WitherMachineSlot(h, 6, 98, 46));
		this.m_38897_(new WitherMachineSlot(h, 7, 116, 46));
		this.m_38897_(new WitherMachineSlot(h, 8, 98, 64));
		this.m_38897_(new WitherMachineSlot(h, 9, 116, 64));
		this.m_38897_(new WitherMachineSlot(h, 10, 7, 64)); //Soulbank
		
	    // endInv is the handler's slot count, not the container's slot list size, so the player
	    // slots added below leave it unchanged.
	    endInv = h.getSlots();

	    trackEnergy(blockentity);
						
		layoutPlayerInventorySlots(8, 87);
	    
	    // One int is tracked per FarmerBlockEntity.Fields constant, so a constant added to Fields
	    // is picked up here without changes.
	    trackAllIntFields(blockentity, FarmerBlockEntity.Fields.values().length);
	   	
	}
	
	public int getEnergy() {
		return blockentity.getCapability(CapabilityEnergy.ENERGY).map(storage -> storage.getEnergyStored()).orElse(0);
	}

	@Override
	public boolean m_6875_(Player playerIn) {
		return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()), this.playerEntity, BlockRegistry.FARMER.get());
	}
	
}
