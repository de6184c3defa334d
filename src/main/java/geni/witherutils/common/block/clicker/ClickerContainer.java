/*
 * Menu for the clicker that adds no slots here; it registers the block entity's Fields count of
 * ints with trackAllIntFields so the screen can read the settings.
 */
package geni.witherutils.common.block.clicker;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;

public class ClickerContainer extends BaseContainer {

    public ClickerBlockEntity blockentity;

    public ClickerContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {

        super(ContainerRegistry.CLICKER.get(), windowId);

        // Assumes the block entity at pos is a ClickerBlockEntity; anything else throws
        // ClassCastException at this cast.
        blockentity = (ClickerBlockEntity) world.m_7702_(pos);
        this.playerEntity = player;
        this.playerInventory = playerInventory;
        
        trackAllIntFields(blockentity, ClickerBlockEntity.Fields.values().length);
    }

    @Override
    public boolean m_6875_(Player playerIn) {
        // The menu stays valid only while the block at the entity's position is still the clicker
        // block and playerEntity passes the distance check in m_38889_.
        return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()), playerEntity, BlockRegistry.CLICKER.get());
    }
}
