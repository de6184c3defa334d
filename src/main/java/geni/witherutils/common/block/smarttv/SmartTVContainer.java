/*
 * The menu for the TV screen looks up the SmartTVBlockEntity at the given position, casts it and
 * registers one tracked int per Fields entry, which is one for the single URL entry.
 */
package geni.witherutils.common.block.smarttv;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;

public class SmartTVContainer extends BaseContainer {

	SmartTVBlockEntity blockentity;

	public SmartTVContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
		super(ContainerRegistry.SMARTTV.get(), windowId);
		blockentity = (SmartTVBlockEntity) world.m_7702_(pos);
		this.playerEntity = player;
		this.playerInventory = playerInventory;
		trackAllIntFields(blockentity, SmartTVBlockEntity.Fields.values().length);

	}

	@Override
	public boolean m_6875_(Player playerIn) {
		// Validity is checked against the block entity's own level and position and the SMARTTV
		// block, using the player stored at construction rather than the argument.
		return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()), playerEntity, BlockRegistry.SMARTTV.get());
	}
}
