/*
 * A plain Item using IWitherSteelItem's defaults. It keeps the Properties passed at construction,
 * so getProperties returns that same object later.
 */
package geni.witherutils.common.item.withersteel;

import net.minecraft.world.item.Item;

public class WitherSteelItem extends Item implements IWitherSteelItem {

    private final Item.Properties properties;

    public WitherSteelItem(Item.Properties properties) {
        super(properties);
        this.properties = properties;
    }

    public Item.Properties getProperties() {
        return properties;
    }
}
