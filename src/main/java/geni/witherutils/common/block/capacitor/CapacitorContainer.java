/*
 * Builds the capacitor's menu. It looks up the block entity at the given position, adds one slot
 * bound to its battery handler, then lays out the player inventory, and registers energy and the
 * entity's int fields for syncing to the client. The menu stays valid only while the player can
 * still reach a capacitor block at that position.
 */
package geni.witherutils.common.block.capacitor;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.SlotItemHandler;

public class CapacitorContainer extends BaseContainer {
  
  CapacitorBlockEntity tile;

	public CapacitorContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
		super(ContainerRegistry.CAPACITOR, windowId);
		tile = (CapacitorBlockEntity) world.m_7702_(pos);
		playerEntity = player;
		this.playerInventory = playerInventory;
		// The slot mirrors the handler's limit of one item and marks the entity changed whenever
		// the slot changes.
		this.m_38897_(new SlotItemHandler(tile.batterySlots, 0, 134, 54) {
			@Override
			public int m_6641_() {
				return 1;
			}
			
			@Override
			public void m_6654_() {
				tile.m_6596_();
			}
		});
		this.endInv = 1;
		this.layoutPlayerInventorySlots(8, 84);
    trackEnergy(tile);
    // Tracks 7 fields, one for each `Fields` constant, matching the ids `getField` and `setField`
    // take.
    trackAllIntFields(tile, CapacitorBlockEntity.Fields.values().length);
	}
	
	public int getEnergy() {
    // Reads through the capability, giving 0 when none is present.
    return tile.getCapability(CapabilityEnergy.ENERGY).map(IEnergyStorage::getEnergyStored).orElse(0);
	}
	
	@Override
	public boolean m_6875_(Player playerIn) {
		// Uses the stored `playerEntity` and checks that the block at the entity's position is
		// still the capacitor.
		return m_38889_(ContainerLevelAccess.m_39289_(tile.m_58904_(), tile.m_58899_()), playerEntity, BlockRegistry.CAPACITOR.get());
	}

}
