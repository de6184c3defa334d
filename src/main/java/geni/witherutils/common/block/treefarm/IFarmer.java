package geni.witherutils.common.block.treefarm;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.IItemHandler;

/**
 * Actions a tree farm hands to its farm logic. In FarmLogic, each boolean method returns true only
 * when it acted, and false when its slot is empty.
 */
public interface IFarmer {

	Direction getOrientation();
	
	void addToOutput(List<ItemStack> stacks);

	@Nonnull
	Level getLevel();

	@Nonnull
	BlockPos getSaplingLocation();

	@Nonnull
	BlockState getBlockState(@Nonnull BlockPos pos);

	@Nonnull
	IItemHandler getInventory();
	
	/** 
	 * Removes a sapling.
	 */
	boolean pickupSapling(@Nonnull BlockPos pos);
	
	/** 
	 * Plants a sapling from the inventory.
	 */
	boolean plantSapling(@Nonnull BlockPos pos);

	/**
	 * Harvests wood at the given position.
	 * 
	 * @param pos
	 *            BlockPos of the block to be harvested.
	 */
	boolean harvestWood(@Nonnull BlockPos pos);
	
}
