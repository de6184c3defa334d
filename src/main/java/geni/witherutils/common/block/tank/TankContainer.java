/*
 * Menu for the tank: it looks up the TankBlockEntity at the given position and adds its handler
 * slots. The fill pair (0 above 1) sits in one column and the drain pair (2 above 3) in another,
 * followed by the player inventory.
 */
package geni.witherutils.common.block.tank;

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

public class TankContainer extends BaseContainer {

	TankBlockEntity blockentity;

	public TankContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
		super(ContainerRegistry.TANK.get(), windowId);
		// The cast relies on the block entity at pos being a TankBlockEntity, as
		// TankBlockEntity.m_7208_ passes its own level and position.
		blockentity = (TankBlockEntity) world.m_7702_(pos);
		playerEntity = player;
		this.playerInventory = playerInventory;

		ItemHandlerMaster h = blockentity.getItemHandler();
		
		this.m_38897_(new WitherMachineSlot(h, 0, 44, 28));
		this.m_38897_(new WitherMachineSlot(h, 1, 44, 59));
		this.m_38897_(new WitherMachineSlot(h, 2, 116, 28));
		this.m_38897_(new WitherMachineSlot(h, 3, 116, 59));

		// endInv records the handler's slot count, marking where the machine slots end and the
		// player slots begin.
		endInv = h.getSlots();
		
		layoutPlayerInventorySlots(8, 87);
	}

	@Override
	public boolean m_6875_(Player playerIn) {
		// The menu stays valid only while m_38889_ accepts the player against the TANK block at
		// the block entity's position.
		return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()),
				playerEntity, BlockRegistry.TANK.get());
	}
}
