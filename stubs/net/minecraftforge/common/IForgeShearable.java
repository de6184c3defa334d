// Stand-in for Forge's net.minecraftforge.common.IForgeShearable: holds only what this mod calls.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface IForgeShearable {
	default boolean isShearable(ItemStack item, Level level, BlockPos pos) { return true; }
}
