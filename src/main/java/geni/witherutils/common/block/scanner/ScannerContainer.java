/*
 * Builds the scanner's menu around the block entity found at the given position. It adds two
 * machine slots from that block entity's item handler, then the player inventory laid out at (8,
 * 47). It also tracks the block entity's int fields so they sync to the client. The menu stays
 * valid only while the scanner block is still at that position.
 */
package geni.witherutils.common.block.scanner;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.common.base.WitherMachineSlot;
import geni.witherutils.common.data.sidecontrol.item.ItemHandlerMaster;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;

public class ScannerContainer extends BaseContainer {

	public ScannerBlockEntity blockentity;

	public ScannerContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
		super(ContainerRegistry.SCANNER.get(), windowId);

		// The cast assumes the block entity at pos is a ScannerBlockEntity; any other type throws
		// a ClassCastException here.
		blockentity = (ScannerBlockEntity) world.m_7702_(pos);
		this.playerEntity = player;
		this.playerInventory = playerInventory;

		ItemHandlerMaster h = blockentity.getItemHandler();

		m_38897_(new WitherMachineSlot(h, 0, 8, 24));
		m_38897_(new WitherMachineSlot(h, 1, 152, 24));

		// Recorded after the machine slots and before the player slots, so the handler's slot
		// count marks where the machine slots end.
		this.endInv = h.getSlots();
		
		trackAllIntFields(blockentity, ScannerBlockEntity.Fields.values().length);
		layoutPlayerInventorySlots(8, 47);
	}

	@Override
	public boolean m_6875_(Player playerIn) {
		return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()), playerEntity,
				BlockRegistry.SCANNER.get());
	}
}
