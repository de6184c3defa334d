/*
 * Opens the block filter menu: each request builds a new BlockFilterContainer for the given window
 * id and player, with a title taken from the "filtercard" key.
 */
package geni.witherutils.common.item.filter.block;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class BlockFilterContainerProvider implements MenuProvider {

    @Override
    public Component m_5446_() {
        return Component.m_237115_("filtercard");
    }

    @Override
    public AbstractContainerMenu m_7208_(int i, Inventory playerInventory, Player player) {
        // No state is kept here, so one provider can serve any number of openings.
        return new BlockFilterContainer(i, playerInventory, player);
    }

}
