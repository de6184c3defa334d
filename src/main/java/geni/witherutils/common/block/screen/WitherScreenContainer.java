/*
 * Menu for the screen block. It holds the WitherScreenBlockEntity at the given position and tracks
 * its int fields, one per Fields constant. It stays valid only while m_38889_ accepts the player
 * for the WITHERSCREEN block at that position.
 */
package geni.witherutils.common.block.screen;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;

public class WitherScreenContainer extends BaseContainer {

	WitherScreenBlockEntity blockentity;

	public WitherScreenContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
		super(ContainerRegistry.WITHERSCREEN, windowId);
		// The cast throws ClassCastException if another kind of block entity sits at pos. m_6875_
		// needs this field for its level and position.
		this.blockentity = (WitherScreenBlockEntity) world.m_7702_(pos);
		this.playerEntity = player;
		this.playerInventory = playerInventory;
		this.trackAllIntFields(this.blockentity, WitherScreenBlockEntity.Fields.values().length);
	}

	@Override
	public boolean m_6875_(Player playerIn) {
		return m_38889_(ContainerLevelAccess.m_39289_(this.blockentity.m_58904_(), this.blockentity.m_58899_()), this.playerEntity, BlockRegistry.WITHERSCREEN.get());
	}
}
