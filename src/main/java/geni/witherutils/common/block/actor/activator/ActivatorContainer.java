/*
 * Menu for the activator. It finds the ActivatorBlockEntity at the given position and registers
 * all three Fields ints for tracking. Validity is checked against that block entity's level, its
 * position and the ACTORACTIVATOR block.
 */
package geni.witherutils.common.block.actor.activator;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;

public class ActivatorContainer extends BaseContainer {

	public ActivatorBlockEntity blockentity;

	public ActivatorContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
		super(ContainerRegistry.ACTORACTIVATOR, windowId);
		// The cast assumes pos holds an ActivatorBlockEntity; a block entity of any other type
		// throws ClassCastException.
		blockentity = (ActivatorBlockEntity) world.m_7702_(pos);
		this.playerEntity = player;
		this.playerInventory = playerInventory;
		trackAllIntFields(blockentity, ActivatorBlockEntity.Fields.values().length);
	}
	
	@Override
	public boolean m_6875_(Player playerIn) {
		return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()), playerEntity, BlockRegistry.ACTORACTIVATOR.get());
	}

}
