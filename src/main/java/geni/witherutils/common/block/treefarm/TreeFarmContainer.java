/*
 * Builds the tree farm's menu on the block entity found at the given position. Twelve machine
 * slots bind handler indices 0 to 11: 0 sits above 1 in a left column, 2 to 10 form a 3x3 grid,
 * and 11 stands apart at the right. The player inventory is then laid out below, and the block
 * entity's int fields are tracked so the REDSTONE setting reaches the client.
 */
package geni.witherutils.common.block.treefarm;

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

public class TreeFarmContainer extends BaseContainer {

	public TreeFarmBlockEntity blockentity;

	public TreeFarmContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
		super(ContainerRegistry.TREEFARM, windowId);
		// The cast expects a TreeFarmBlockEntity at pos; any other block entity there throws
		// ClassCastException.
		this.blockentity = (TreeFarmBlockEntity) world.m_7702_(pos);
		this.playerEntity = player;
		this.playerInventory = playerInventory;

		ItemHandlerMaster h = blockentity.getItemHandler();

		this.m_38897_(new WitherMachineSlot(h, 0, 40, 24));
		this.m_38897_(new WitherMachineSlot(h, 1, 40, 42));

		this.m_38897_(new WitherMachineSlot(h, 2, 80, 24));
		this.m_38897_(new WitherMachineSlot(h, 3, 98, 24));
		this.m_38897_(new WitherMachineSlot(h, 4, 116, 24));

		this.m_38897_(new WitherMachineSlot(h, 5, 80, 42));
		this.m_38897_(new WitherMachineSlot(h, 6, 98, 42));
		this.m_38897_(new WitherMachineSlot(h, 7, 116, 42));

		this.m_38897_(new WitherMachineSlot(h, 8, 80, 60)); 
		this.m_38897_(new WitherMachineSlot(h, 9, 98, 60));
		this.m_38897_(new WitherMachineSlot(h, 10, 116, 60));

		this.m_38897_(new WitherMachineSlot(h, 11, 178, 61));
		// endInv takes the handler's slot count and is recorded before the player inventory slots
		// are added.
		this.endInv = h.getSlots();

		// Fields.values().length is 1, so only the REDSTONE field is tracked.
		layoutPlayerInventorySlots(8, 87);
		((BaseContainer)this).trackAllIntFields(blockentity, TreeFarmBlockEntity.Fields.values().length);
	}

	@Override
	public boolean m_6875_(Player playerIn) {
		// Validity is checked against the block entity's own level and position and the TREEFARM
		// block.
		return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()), this.playerEntity, BlockRegistry.TREEFARM.get());
	}
}
