/*
 * Server-side menu for the wall screen: it finds the WallScreenBlockEntity at the given position
 * and keeps a reference to it for the GUI. The screen reads and writes the URL through that
 * reference, and the menu stays valid only while the block at that position is still a wall
 * screen.
 */
package geni.witherutils.common.block.smartscreen;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;

public class WallScreenContainer extends BaseContainer {

	WallScreenBlockEntity blockentity;
	
	public WallScreenContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
        super(ContainerRegistry.WALLSCREEN.get(), windowId);
        // The cast assumes that the block entity at pos is a WallScreenBlockEntity.
        this.blockentity = (WallScreenBlockEntity) world.m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = playerInventory;
        // Tracks one int field, the size of WallScreenBlockEntity.Fields, although that entity's
        // getField always returns 0.
        trackAllIntFields(blockentity, WallScreenBlockEntity.Fields.values().length);
    }

	@Override
	public boolean m_6875_(Player playerIn) {
		// Checks the player against the block's own level and position and requires the block
		// there to still be the registered WALLSCREEN block.
		return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()), playerEntity, BlockRegistry.WALLSCREEN.get());
	}
}
