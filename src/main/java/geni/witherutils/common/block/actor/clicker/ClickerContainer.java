/*
 * Menu for the clicker: it binds to the ClickerBlockEntity at the given position and registers
 * every Fields entry for int syncing. This lets the screen's getField calls follow the block
 * entity's values. Validity is checked against the block entity's level and position and the
 * clicker block from BlockRegistry.
 */
package geni.witherutils.common.block.actor.clicker;

import geni.witherutils.common.base.BaseContainer;
import geni.witherutils.registry.BlockRegistry;
import geni.witherutils.registry.ContainerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;

public class ClickerContainer extends BaseContainer
{

    public ClickerBlockEntity blockentity;
    
    public ClickerContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
        super(ContainerRegistry.ACTORCLICKER, windowId);
        // The block entity at pos is cast to the clicker type; the number of Fields constants
        // sizes the tracking.
        blockentity = (ClickerBlockEntity) world.m_7702_(pos);
        playerEntity = player;
        
        this.playerInventory = playerInventory;
        
        trackAllIntFields(blockentity, ClickerBlockEntity.Fields.values().length);
       
    }
    
    /**
     * Checks the stored playerEntity rather than playerIn against the block position and the
     * clicker block.
     */
    @Override
    public boolean m_6875_(Player playerIn) 
    {
        return m_38889_(ContainerLevelAccess.m_39289_(blockentity.m_58904_(), blockentity.m_58899_()), playerEntity, BlockRegistry.ACTORCLICKER.get());
    }
}
