package geni.witherutils.registry;

import geni.witherutils.WitherUtils;

import net.minecraft.world.item.CreativeModeTab;

/**
 * The creative tabs under the names the witherlands code reads; the tabs themselves are WitherUtils'.
 */
public class TabRegistry {

	public static final CreativeModeTab TABWU_MAIN = WitherUtils.TABWU_BLOCKS;
}
