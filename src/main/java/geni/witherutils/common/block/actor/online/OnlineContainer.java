/*
 * Menu for an OnlineBlockEntity: it resolves the entity at the given position, keeps the player
 * and the inventory, and registers the entity's two int fields for tracking through BaseContainer.
 * Validity is checked against the ACTORONLINE block at the entity's position.
 */
package geni.witherutils.common.block.actor.online;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;

public class OnlineContainer extends BaseContainer {

	public OnlineBlockEntity blockentity;

	public OnlineContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
		super(ContainerRegistry.ACTORONLINE, windowId);
		// The cast assumes the entity at pos is an OnlineBlockEntity; any other type throws
		// ClassCastException.
		this.blockentity = (OnlineBlockEntity) world.m_7702_(pos);
		this.playerEntity = player;
		this.playerInventory = playerInventory;
		trackAllIntFields(this.blockentity, OnlineBlockEntity.Fields.values().length);
	}

	@Override
	public boolean m_6875_(Player player) {
		// The check combines the entity's own level and position with the stored playerEntity and
		// the ACTORONLINE block.
		return m_38889_(ContainerLevelAccess.m_39289_(this.blockentity.m_58904_(), this.blockentity.m_58899_()), playerEntity,
				BlockRegistry.ACTORONLINE.get());
	}

}
