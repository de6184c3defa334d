/*
 * Supplies the mob filter menu to the menu system. Its title is built from the key "filtermob",
 * and each call to m_7208_ builds a fresh MobFilterContainer for the given id and player.
 */
package geni.witherutils.common.item.filter.mob;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MobFilterContainerProvider implements MenuProvider {

    public MobFilterContainerProvider() {
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("filtermob");
    }

    @Override
    public AbstractContainerMenu m_7208_(int i, Inventory playerInventory, Player player) {
        return new MobFilterContainer(i, playerInventory, player);
    }
}
