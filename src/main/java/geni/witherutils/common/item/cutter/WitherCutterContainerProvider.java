/*
 * Opens the cutter menu for a player: it supplies a translatable component keyed by "WitherCutter"
 * and builds a WitherCutterContainer with the two-argument constructor, so no ContainerLevelAccess
 * of the caller's is passed through.
 */
package geni.witherutils.common.item.cutter;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class WitherCutterContainerProvider implements MenuProvider {

    @Override
    public Component m_5446_() {

        return new TranslatableComponent("WitherCutter");
    }

    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {

        return new WitherCutterContainer(containerId, playerInventory);
    }

}
