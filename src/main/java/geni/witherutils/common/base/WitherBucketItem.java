package geni.witherutils.common.base;

import java.util.function.Supplier;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluid;

/**
 * A bucket of one of the mod's fluids.
 * @category Base Class
 */
public class WitherBucketItem extends BucketItem {

	public WitherBucketItem(Supplier<? extends Fluid> fluid, Item.Properties properties) {
		super(fluid, properties);
	}
}
